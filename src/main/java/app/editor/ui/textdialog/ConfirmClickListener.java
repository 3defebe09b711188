/*
 * Hands the edit text to the dialog's submit listener, if one is set, then dismisses the dialog
 * whether or not a listener exists.
 */
package app.editor.ui.textdialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AddTextDialog dialog;

    public ConfirmClickListener(AddTextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.submitListener != null) {
            AddTextDialog addTextDialog = this.dialog;
            addTextDialog.submitListener.onSubmit(addTextDialog.editText);
        }
        this.dialog.dismiss();
    }
}
