/*
 * Click listener that closes its EvaluateDialog with state loss allowed, so closing still works
 * after the host state was saved.
 */
package app.base.ui.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final EvaluateDialog dialog;

    public DismissClickListener(EvaluateDialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
