/*
 * Dismisses the dialog without submitting; the dialog's dismiss callback still runs through
 * onDismiss.
 */
package app.editor.ui.textdialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final AddTextDialog dialog;

    public CloseClickListener(AddTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
