/*
 * Handles sticker events for the free puzzle; selection decides whether the bottom recycler is
 * shown and which sticker the later tool actions act on.
 */
package app.main.puzzle.core.ui.editor;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class PuzzleStickerListener implements StickerView.StickerListener {
    public final PuzzleFreeFragment fragment;

    public PuzzleStickerListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(StickerView sticker) {
        fragment.binding.stickerGroupLayout.getStickerState(sticker);
    }

    @Override
    public void onFlip(StickerView sticker) {

    }

    @Override
    public void onEdit(StickerView sticker) {

    }

    @Override
    public void onSelected(StickerView stickerView, boolean isAdd) {
        // Only additions to the selection are handled; a deselection leaves both the panel and
        // fragment.stickerView unchanged.
        if (isAdd) {
            Object tag = stickerView.getTag();
            if (tag instanceof String) {
                // A sticker whose String tag equals defaultSource becomes fragment.stickerView and
                // shows the panel; any other tag, whether a non-String or null one, hides the
                // panel but keeps the previously stored sticker.
                if (fragment.defaultSource.equals(tag)) {
                    fragment.stickerView = stickerView;
                    fragment.binding.bottomRecycler.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.bottomRecycler.setVisibility(View.GONE);
                }
            } else {
                fragment.binding.bottomRecycler.setVisibility(View.GONE);
            }
        }
    }
}
