package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

/** The background panel's close button: the listener hears that the panel closed without a result. */
public final class AddBackgroundCloseClickListener implements View.OnClickListener {
    public final AddBackgroundLayout layout;

    public AddBackgroundCloseClickListener(AddBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.addBackgroundListener != null) {
            layout.addBackgroundListener.closePanel();
        }
    }
}
