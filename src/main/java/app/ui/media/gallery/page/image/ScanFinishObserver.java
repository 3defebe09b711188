/*
 * When the observed Boolean is true, reloads the images and sets refreshing false with setValue,
 * which needs the main thread. False is ignored, and null throws on unboxing.
 */
package app.ui.media.gallery.page.image;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import java.util.Objects;

public final class ScanFinishObserver implements Observer {
    public final ImageFragment fragment;

    public ScanFinishObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        Objects.requireNonNull(fragment);
        if (((Boolean) o).booleanValue()) {
            fragment.loadImages();
            fragment.dialogState.refreshing.setValue(Boolean.FALSE);
        }
    }
}
