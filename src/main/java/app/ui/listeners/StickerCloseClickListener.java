/*
 * Passes a click on the close control to the sticker fragment's actionListener as onClose; with no
 * listener set the click is ignored.
 */
package app.ui.listeners;

import android.view.View;

import app.imageeditor.ui.listeners.StickerFragment;

public final class StickerCloseClickListener implements View.OnClickListener {
    public final StickerFragment owner;

    public StickerCloseClickListener(StickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.actionListener != null) {
            owner.actionListener.onClose();
        }
    }
}
