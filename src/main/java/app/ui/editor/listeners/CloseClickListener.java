/*
 * Forwards a click on the close control to the layout's yes-or-close listener; with no listener
 * set, the click is ignored.
 */
package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.AddImageLayout;

public class CloseClickListener implements View.OnClickListener {
    public final AddImageLayout layout;

    public CloseClickListener(AddImageLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (this.layout.yesOrCloseListener != null) {
            this.layout.yesOrCloseListener.onClose();
        }
    }
}
