/*
 * Dialog callback, called with a MaterialDialog, that closes the dialog and then deletes a list of
 * files on a new thread through DeleteFilesTask.
 */
package app.gallery.share;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DeleteFilesAction implements Function1 {
    public DeleteFilesAction(ShareHelper shareHelper, MaterialDialog dialog, List paths, Context context) {
        this.shareHelper = shareHelper;
        this.dialog = dialog;
        this.paths = paths;
        this.context = context;
    }

    public final ShareHelper shareHelper;

    public final MaterialDialog dialog;

    public final List paths;

    public final Context context;

    @Override
    public final Object invoke(Object p1) {
        ShareHelper shareHelper = this.shareHelper;
        MaterialDialog dialog = this.dialog;
        List paths = this.paths;
        Context context = this.context;
        // A non-MaterialDialog argument throws ClassCastException here, even though the value is
        // not used afterwards.
        MaterialDialog it = (MaterialDialog) p1;
        Objects.requireNonNull(shareHelper);

        // Unlike DeleteFileAction, this dismisses first and starts the thread afterwards.
        dialog.dismiss();
        new Thread(new DeleteFilesTask(shareHelper, paths, context)).start();
        return null;
    }
}
