/*
 * Observes the preview view model's fullscreen flag and sets the system UI visibility on the
 * fragment's pager each time the flag changes.
 */
package app.base.ui.preview.image;

import androidx.lifecycle.Observer;

public final class FullscreenObserver implements Observer {
    public final ImagePreviewFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ImagePreviewFragment previewFragment = this.fragment;
        // The cast value is unboxed in the if below, so a null would throw; PreviewViewModel
        // starts the flag at true.
        Boolean isFullscreen = (Boolean) obj;
        // true keeps the system bars visible, false hides them in sticky immersive mode
        if (isFullscreen) {
            previewFragment.binding.viewPager.setSystemUiVisibility(1536);
        } else {
            previewFragment.binding.viewPager.setSystemUiVisibility(4871);
        }
    }

    public FullscreenObserver(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }
}
