/*
 * Click listener that forwards any click to the crop layout's edit listener as onClose, doing
 * nothing while that listener is unset.
 */
package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.CropLayout;

public final class CropCloseListener implements View.OnClickListener {
    public final CropLayout layout;

    public CropCloseListener(CropLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        CropLayout.CropEditListener listener = layout.cropEditListener;
        if (listener != null) {
            listener.onClose();
        }
    }
}
