/*
 * Click handler that asks the sticker fragment's action listener to hide; a click does nothing
 * while that listener is unset.
 */
package app.ui.listeners;

import android.view.View;

import app.imageeditor.ui.listeners.StickerFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final StickerFragment fragment;

    public ActionClickListener(StickerFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.actionListener != null) {
            fragment.actionListener.onHide();
        }
    }
}
