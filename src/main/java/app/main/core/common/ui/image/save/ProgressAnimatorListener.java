/*
 * Copies each frame of a ValueAnimator into the progress bar of the bound ImageSaveFragment's
 * controller.
 */
package app.main.core.common.ui.image.save;

import android.animation.ValueAnimator;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;

import java.util.Objects;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageSaveFragment fragment;

    public ProgressAnimatorListener(ImageSaveFragment imageSaveFragment) {
        this.fragment = imageSaveFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ImageSaveFragment imageSaveFragment = (ImageSaveFragment) this.fragment;
        Objects.requireNonNull(imageSaveFragment);
        // The animator must yield Integer values, as ValueAnimator.ofInt does; any other value
        // type makes this cast throw.
        imageSaveFragment.controller.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
