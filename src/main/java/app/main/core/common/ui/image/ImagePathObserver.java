/*
 * Reacts to a new image path by having the bound ImageFragment reload its images and then
 * resetting the shared position to -1.
 */
package app.main.core.common.ui.image;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.Objects;

public final class ImagePathObserver implements Observer {
    public final ImageFragment fragment;

    public ImagePathObserver(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageFragment imageFragment = (ImageFragment) this.fragment;
        String str = (String) obj;
        Objects.requireNonNull(imageFragment);
        // Null or empty paths are ignored, so clearing the path does not trigger a reload.
        if (!TextUtils.isEmpty(str)) {
            imageFragment.loadImages();
            // postValue delivers on the main thread later, so observers see -1 only after
            // loadImages has been called.
            imageFragment.imageState.position.postValue(-1);
        }
    }
}
