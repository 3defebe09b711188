package app.main.edit.listener;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.MaterialDialog;

import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * Kotlin Function1 used as a dialog button action: invoking it dismisses the dialog captured at
 * construction, not the one passed in, and returns null.
 */
public final class DismissCallback implements Function1 {

    public final MaterialDialog dialog;

    public DismissCallback(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object buttonDialog) {
        MaterialDialog target = dialog;
        MaterialDialog temp = (MaterialDialog) buttonDialog;
        String tag = EditFragment.TAG;
        target.dismiss();
        return null;
    }
}
