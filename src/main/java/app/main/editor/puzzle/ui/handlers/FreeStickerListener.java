/*
 * Handles events on stickers in a PuzzleFreeFragment. Editing opens the text dialog, and deleting
 * hides the sticker and closes the edit panel. Selecting an add-text sticker opens the panel and
 * loads that sticker's state into it. Flipping is ignored.
 */
package app.main.editor.puzzle.ui.handlers;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class FreeStickerListener implements StickerView.StickerListener {
    public final PuzzleFreeFragment fragment;

    public FreeStickerListener(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        String text = null;
        if (stickerView != null) {
            text = stickerView.getmText();
        }
        PuzzleFreeFragment puzzleFreeFragment = this.fragment;
        // The StickerTextListener is bound to this sticker, so the submitted text goes back to the
        // sticker that was edited.
        puzzleFreeFragment.showAddTextDialog(text , new StickerTextListener(stickerView));
    }

    @Override
    public void onFlip(StickerView stickerView) {
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // The sticker is hidden with GONE rather than removed from its parent.
            stickerView.setVisibility(View.GONE);
            PuzzleFreeFragment puzzleFreeFragment = this.fragment;
            puzzleFreeFragment.setEditPanelVisible(false);
        }
    }

    @Override
    public void onSelected(StickerView stickerView, boolean mIsAddText) {
        // Only add-text selections act; selecting any other sticker leaves the panel,
        // secondStickerView and pendingAddText as they were.
        if (mIsAddText) {
            PuzzleFreeFragment puzzleFreeFragment = this.fragment;
            puzzleFreeFragment.setEditPanelVisible(true);
            this.fragment.secondStickerView = stickerView;
            // The sticker's state is fetched twice: one result is kept as pendingAddText, and the
            // other is handed to addTextLayout to fill the panel.
            this.fragment.pendingAddText = this.fragment.binding.stickerGroupLayout.getStickerState(stickerView);
            this.fragment.binding.addTextLayout.setmAddTextBean(this.fragment.binding.stickerGroupLayout.getStickerState(stickerView));
        }
    }
}
