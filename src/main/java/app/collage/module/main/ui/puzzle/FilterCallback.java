/*
 * Reacts to the filter panel. Cancelling only clears the fragment's selection. Confirming first
 * puts the filtered bitmap on the fragment's stickerView and then clears the selection.
 */
package app.collage.module.main.ui.puzzle;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterCallback implements FilterLayout.Callback {

    public final PuzzleFreeFragment fragment;

    public FilterCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onCancel() {
        fragment.clearSelection();
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        fragment.stickerView.setImageBitmap(bitmap);
        fragment.clearSelection();
    }
}
