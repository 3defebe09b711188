/*
 * A LiveData observer bound to one ImageFragment that turns off the progress indicator on that
 * fragment's adapter each time the observed value changes.
 */
package app.main.core.common.ui.image;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import app.ui.media.gallery.page.image.ImageAdapter;

public final class HideProgressObserver implements Observer {
    public final ImageFragment fragment;

    public HideProgressObserver(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageFragment imageFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        ImageAdapter imageAdapter = imageFragment.adapter;
        // Progress is hidden whatever Boolean arrives; nothing happens while the adapter is still
        // null.
        if (imageAdapter != null) {
            imageAdapter.setShowProgress(false);
        }
    }
}
