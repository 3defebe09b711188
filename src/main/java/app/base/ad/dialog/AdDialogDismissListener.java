/*
 * A click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package app.base.ad.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class AdDialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public AdDialogDismissListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
