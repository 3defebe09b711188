package app.gallery.share;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import app.ui.dialog.ButtonDialog;

/**
 * Dialog confirm callback for a batch of files. It dismisses the dialog first, then deletes every
 * path on a new thread.
 */
public final class DeleteFilesAction implements Function1 {
    public DeleteFilesAction(ShareHelper shareHelper, ButtonDialog dialog, List paths, Context context) {
        this.shareHelper = shareHelper;
        this.dialog = dialog;
        this.paths = paths;
        this.context = context;
    }

    public final ShareHelper shareHelper;

    public final ButtonDialog dialog;

    public final List paths;

    public final Context context;

    @Override
    public final Object invoke(Object p1) {
        ShareHelper shareHelper = this.shareHelper;
        ButtonDialog dialog = this.dialog;
        List paths = this.paths;
        Context context = this.context;
        ButtonDialog it = (ButtonDialog) p1;
        Objects.requireNonNull(shareHelper);

        dialog.dismiss();
        new Thread(new DeleteFilesTask(shareHelper, paths, context)).start();
        return null;
    }
}
