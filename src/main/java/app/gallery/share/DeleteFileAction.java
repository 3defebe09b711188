/*
 * Dialog callback, called with a MaterialDialog, that deletes one file and its media entry through
 * ShareHelper on a new thread and then closes the dialog.
 */
package app.gallery.share;

import android.content.Context;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DeleteFileAction implements Function1 {
    public DeleteFileAction(ShareHelper shareHelper, Context context, String path, MaterialDialog dialog) {
        this.shareHelper = shareHelper;
        this.context = context;
        this.path = path;
        this.dialog = dialog;
    }

    public final ShareHelper shareHelper;

    public final Context context;

    public final String path;

    public final MaterialDialog dialog;

    @Override
    public final Object invoke(Object p1) {
        ShareHelper shareHelper = this.shareHelper;
        Context context = this.context;
        String path = this.path;
        MaterialDialog dialog = this.dialog;
        // The argument is cast but not used; the dialog stored at construction is the one
        // dismissed.
        MaterialDialog it = (MaterialDialog) p1;
        // A null helper throws here, before any thread is started.
        Objects.requireNonNull(shareHelper);

        // The deletion runs on its own thread so file and content resolver work stays off the
        // caller's thread; dismiss runs at once without waiting for it.
        new Thread(new DeleteFileRunnable(shareHelper, context, path)).start();
        dialog.dismiss();
        return null;
    }
}
