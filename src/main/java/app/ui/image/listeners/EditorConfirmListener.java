package app.ui.image.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

/**
 * Confirm button of the eraser panel: hands the erased bitmap to the layout's callback.
 */
public final class EditorConfirmListener implements View.OnClickListener {
    public final EraserBitmapLayout owner;

    public EditorConfirmListener(EraserBitmapLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyBitmapChanged();
    }
}
