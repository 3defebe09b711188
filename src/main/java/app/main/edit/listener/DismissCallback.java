package app.main.edit.listener;

import kotlin.jvm.functions.Function1;

import app.ui.dialog.ButtonDialog;

import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * Dismisses the dialog given at construction, whatever dialog is passed in, and always returns
 * null.
 */
public final class DismissCallback implements Function1 {

    public final ButtonDialog dialog;

    public DismissCallback(ButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object buttonDialog) {
        ButtonDialog target = dialog;
        ButtonDialog temp = (ButtonDialog) buttonDialog;
        String tag = EditFragment.TAG;
        target.dismiss();
        return null;
    }
}
