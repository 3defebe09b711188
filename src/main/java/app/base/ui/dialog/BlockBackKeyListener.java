/*
 * Stateless key listener, shared through one instance, that makes a dialog consume the back key
 * and lets every other key pass through.
 */
package app.base.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BlockBackKeyListener implements DialogInterface.OnKeyListener {

    public static final BlockBackKeyListener INSTANCE = new BlockBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int token = PrivacyPolicyDialog.DEFAULT_VALUE;
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
