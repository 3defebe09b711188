/*
 * Key listener whose back-key result follows the focus flag. True consumes back so the dialog
 * stays open, false lets it through, and other keys are never consumed.
 */
package app.base.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class KeepDialogKeyListener implements DialogInterface.OnKeyListener {

    public final boolean focus;

    public KeepDialogKeyListener(boolean b) {
        focus = b;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean keep = focus;
        int token = UpdateDialogFragment.PLACEHOLDER;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return keep;
        }
        return false;
    }
}
