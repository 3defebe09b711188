package app.editor.collage.module.ui.puzzle;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterCallbackAdapter implements FilterLayout.Callback {
    public final PuzzleModelFragment fragment;

    public FilterCallbackAdapter(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.clearSelection();
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        // The filtered bitmap replaces the handled piece's photo. Selection is cleared on both
        // confirm and cancel.
        fragment.binding.puzzleView.replace(bitmap, fragment.binding.puzzleView.getHandlingPiece().path);
        fragment.clearSelection();
    }
}
