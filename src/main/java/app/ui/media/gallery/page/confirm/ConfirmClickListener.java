/*
 * Handles the confirm button of ConfirmDialogFragment: it calls the dialog's callback onConfirm
 * only when a callback is set, then dismisses the dialog either way.
 */
package app.ui.media.gallery.page.confirm;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmDialogFragment dialog;

    public ConfirmClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        // dismissAllowingStateLoss still closes the dialog after the host's state has been saved,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
    }
}
