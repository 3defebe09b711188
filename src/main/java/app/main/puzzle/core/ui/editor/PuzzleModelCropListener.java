package app.main.puzzle.core.ui.editor;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CropLayout;

/**
 * Crop result for the model puzzle: the cropped bitmap replaces the handled piece's photo, then
 * the selection is cleared.
 */
public class PuzzleModelCropListener implements CropLayout.CropEditListener {
    public final PuzzleModelFragment fragment;

    public PuzzleModelCropListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        fragment.binding.puzzleView.replace(bitmap, fragment.binding.puzzleView.getHandlingPiece().path);
        fragment.clearSelection();
    }

    @Override
    public void onClose() {
        // Closing without a crop only clears the selection.
        fragment.clearSelection();
    }
}
