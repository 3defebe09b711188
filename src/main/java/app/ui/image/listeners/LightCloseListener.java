package app.ui.image.listeners;

import android.view.View;

import app.main.edit.listener.LightListener;
import com.rennelia.imagelibrary.view.LightLayout;

/**
 * The light panel's close button: leaves the panel without a result, closing it in the editor.
 */
public final class LightCloseListener implements View.OnClickListener {
    public final LightLayout layout;

    public LightCloseListener(LightLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.lightListener instanceof LightListener) {
            ((LightListener) layout.lightListener).fragment.hideSubPanel();
        }
    }
}
