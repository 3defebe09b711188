package app.ui.media.gallery.page.image;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

import app.sticker.model.CacheKey;

/**
 * Select all, in select mode only: selects the works in grid order up to the limit of 20 that a
 * tap also keeps, redraws the grid and posts the new count. The request is lowered after use.
 */
public final class SelectAllObserver implements Observer<Boolean> {
    public static final int MAX_SELECT = 20;
    public final ImageFragment fragment;

    public SelectAllObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean on) {
        ImageAdapter adapter = fragment.adapter;
        if (on == null || !on || adapter == null) {
            return;
        }
        fragment.dialogState.selectAll.setValue(false);
        if (!adapter.selectMode) {
            return;
        }
        for (CacheKey key : adapter.getData()) {
            if (adapter.selectedPaths.size() >= MAX_SELECT) {
                break;
            }
            if (key.item != null && !adapter.selectedPaths.contains(key.item.name)) {
                adapter.selectedPaths.add(key.item.name);
            }
        }
        adapter.notifyDataSetChanged();
        fragment.dialogState.selectCount.setValue(adapter.selectedPaths.size());
    }
}
