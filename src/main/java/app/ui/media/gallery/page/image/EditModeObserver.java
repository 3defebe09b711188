package app.ui.media.gallery.page.image;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.ImageFragment;

/**
 * The edit button toggles select mode: on, the bar shows the current count; off, -1 is posted,
 * which hides the bar and clears the selection. The request is lowered after use so it is not
 * replayed to a recreated view.
 */
public final class EditModeObserver implements Observer<Boolean> {
    public final ImageFragment fragment;

    public EditModeObserver(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean on) {
        ImageAdapter adapter = fragment.adapter;
        if (on == null || !on || adapter == null) {
            return;
        }
        fragment.dialogState.editMode.setValue(false);
        if (adapter.selectMode) {
            adapter.setSelectMode(false);
            fragment.dialogState.selectCount.setValue(-1);
        } else {
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
            fragment.dialogState.selectCount.setValue(adapter.selectedPaths.size());
        }
    }
}
