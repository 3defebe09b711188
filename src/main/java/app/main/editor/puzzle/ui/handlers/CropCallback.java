/*
 * Relays crop-editor events to a PuzzleFreeFragment. A finished crop replaces the bitmap of the
 * fragment's current stickerView, and both closing and cropping end with the selection cleared.
 */
package app.main.editor.puzzle.ui.handlers;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CropLayout;

public class CropCallback implements CropLayout.CropEditListener {
    public final PuzzleFreeFragment fragment;

    public CropCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onClose() {
        this.fragment.clearSelection();
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        this.fragment.stickerView.setImageBitmap(bitmap);
        this.fragment.clearSelection();
    }
}
