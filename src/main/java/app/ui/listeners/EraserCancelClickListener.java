/*
 * Forwards a click to the eraser layout's callback as onCancel; with no callback set the click
 * does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

public final class EraserCancelClickListener implements View.OnClickListener {
    public final EraserBitmapLayout owner;

    public EraserCancelClickListener(EraserBitmapLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onCancel();
        }
    }
}
