/*
 * Handles sticker events from a PuzzleModelFragment's sticker views. Only a delete has an effect:
 * it removes that sticker from binding.stickerImageLayout. Edit, selection and flip events are
 * ignored.
 */
package app.editor.collage.module.ui.puzzle;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class PuzzleStickerListener implements StickerView.StickerListener {
    public final PuzzleModelFragment fragment;

    public PuzzleStickerListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(StickerView stickerView) {
        fragment.binding.stickerImageLayout.removeSticker(stickerView);
    }

    @Override
    public void onEdit(StickerView stickerView) {
    }

    @Override
    public void onSelected(StickerView stickerView, boolean isSelected) {
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }
}
