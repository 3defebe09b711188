/*
 * Reacts to events from a sticker view in the puzzle model fragment. Selection shows the add-text
 * controls and stores the sticker and its state on the fragment and the text layout. Edit opens
 * the text dialog with the sticker's current text. Delete hides the sticker, and flip is ignored.
 */
package app.puzzle.feature.editor.ui.listeners;
import app.main.editor.puzzle.ui.handlers.StickerTextListener;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

public class StickerListener implements StickerView.StickerListener {
    public final PuzzleModelFragment fragment;

    public StickerListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(StickerView stickerView, boolean selected) {
        // A deselection changes nothing here. The controls are hidden through StickerGroupListener
        // when nothing is selected.
        if (selected) {
            fragment.setAddTextVisible(true);
            fragment.stickerView = stickerView;
            fragment.eventBus = fragment.binding.stickerLayout.getStickerState(stickerView);
            fragment.binding.addTextLayout.setmAddTextBean(fragment.binding.stickerLayout.getStickerState(stickerView));
        }
    }

    @Override
    public void onEdit(StickerView stickerView) {
        String text = stickerView != null ? stickerView.getmText() : null;
        // A null sticker still opens the dialog with null text, and StickerTextListener receives
        // the null sticker.
        fragment.showAddTextDialog(text, new StickerTextListener(stickerView));
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // Set to GONE, so the view is hidden but remains in its parent.
            stickerView.setVisibility(View.GONE);
            fragment.setAddTextVisible(false);
        }
    }

    @Override
    public void onFlip(StickerView stickerView) {

    }
}
