/*
 * Ties sticker events to the fragment's editing panel and history. Edit opens the add-text dialog
 * with a StickerTextUpdater, delete hides the sticker and records it, and a user selection makes
 * it the current sticker and loads its state into the text layout. Flip is ignored.
 */
package app.main.edit.listener;

import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerView;

import app.sticker.model.history.StickerItem;

public class StickerEventListener implements StickerView.StickerListener {
    public final EditFragment editFragment;

    public StickerEventListener(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public void onEdit(StickerView stickerView) {
        // Text stays null for a null sticker, and the dialog still opens with an updater that then
        // ignores the submit.
        String text = null;
        if (stickerView != null) {
            text = stickerView.getmText();
        }

        StickerTextUpdater callback = new StickerTextUpdater(stickerView);
        EditFragment fragment = editFragment;
        String tag = EditFragment.TAG;
        fragment.showAddTextDialog(text, callback);
    }

    @Override
    public void onDelete(StickerView stickerView) {
        if (stickerView != null) {
            // The view is hidden rather than removed, and the delete entry keeps the view itself
            // in the history.
            stickerView.setVisibility(View.GONE);
            EditFragment fragment = editFragment;
            String tag = EditFragment.TAG;
            fragment.setMainPanelVisible(false);

            StickerItem item = new StickerItem(stickerView, "delete");
            editFragment.viewModel.push(item, false);
        }
    }

    @Override
    public void onSelected(StickerView stickerView, boolean isUserAction) {
        if (isUserAction) {
            EditFragment fragment = editFragment;
            // newStickerPending marks a sticker that was just added; its first user selection
            // records the add entry and clears the flag, so later selections record nothing.
            if (fragment.newStickerPending) {
                StickerItem stickerItem = new StickerItem(stickerView, "add");
                editFragment.viewModel.push(stickerItem, false);
            }
            EditFragment editFragment = this.editFragment;
            editFragment.newStickerPending = false;
            editFragment.setMainPanelVisible(true);

            editFragment.stickerView = stickerView;
            editFragment.historyHolder = editFragment.binding.stickerGroupLayout.getStickerState(stickerView);

            editFragment.binding.addTextLayout.setmAddTextBean(editFragment.binding.stickerGroupLayout.getStickerState(stickerView));
        }
    }

    @Override
    public void onFlip(StickerView stickerView) {

    }
}
