/*
 * Pushes the fragment's item list into its ImageAdapter when the adapter does not already hold
 * that exact list object, then clears the selection and redraws.
 */
package app.main.core.common.ui.image;

import com.dravorio.app.library.ui.image.ImageFragment;

import app.ui.media.gallery.page.image.ImageAdapter;

import app.sticker.model.CacheKey;

import java.util.ArrayList;
import java.util.List;

public final class ListUpdateRunnable implements Runnable {
    public final ImageFragment fragment;

    public ListUpdateRunnable(ImageFragment imageFragment) {
        this.fragment = imageFragment;
    }

    @Override
    public final void run() {
        ImageFragment imageFragment = (ImageFragment) this.fragment;
        ImageAdapter imageAdapter = imageFragment.adapter;
        // A reference comparison: the same list instance means no work, and a null adapter skips
        // the update.
        if (imageAdapter != null && imageFragment.items != imageAdapter.getData()) {
            ImageAdapter imageAdapter2 = imageFragment.adapter;
            List<CacheKey> list = imageFragment.items;
            if (list != null) {
                imageAdapter2.setList(list);
            } else {
                // A null item list becomes an empty list, so the adapter never receives null.
                imageAdapter2.setList(new ArrayList());
            }
            // An old selected position may not fit the new list, so it is reset.
            imageFragment.adapter.selectedPosition = -1;
            imageFragment.adapter.notifyDataSetChanged();
        }
    }
}
