/*
 * Scan callback shared by all files of one multi-file share. Each finished scan adds its content
 * uri to the shared list. Once the list is as long as the file list, one SEND_MULTIPLE chooser
 * opens with every uri.
 */
package app.gallery.share;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class MultiShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public MultiShareListener(ArrayList uris, List files, Context context) {
        this.uris = uris;
        this.files = files;
        this.context = context;
    }

    public final ArrayList uris;

    public final List files;

    public final Context context;

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ArrayList uris = this.uris;
        List files = this.files;
        Context context = this.context;

        uris.add(uri);
        // With 3 files, the first two callbacks only collect uris; the third makes the sizes 3 and
        // 3 and starts the share.
        if (uris.size() == files.size()) {
            Intent intent = new android.content.Intent("android.intent.action.SEND_MULTIPLE");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            // Every item is labelled image/png, whatever its extension.
            intent.setType("image/png");
            Intent chooserIntent;
            // On API 22 and up, the chooser reports the picked app through an IntentSender; the
            // receiver is registered before the chooser starts so that broadcast is not missed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                ShareHelper.registerReceiver(context);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares,
                // and FLAG_MUTABLE lets the system add the chosen component. setPackage limits the
                // package-name-plus-shareCallBack broadcast to this app.
                chooserIntent = Intent.createChooser(intent, "share", PendingIntent.getBroadcast(context, 0, new Intent(context.getPackageName() + "shareCallBack").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender());
            } else {
                chooserIntent = Intent.createChooser(intent, "share");
            }
            context.startActivity(chooserIntent);

        }
    }
}
