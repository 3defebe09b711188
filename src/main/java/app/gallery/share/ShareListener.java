/*
 * Scan callback for sharing a single saved picture. When the media scan finishes, it sends the
 * returned content uri with ACTION_SEND through a chooser. The type comes from
 * ShareHelper.getMimeType of the stored path.
 */
package app.gallery.share;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

public final class ShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public ShareListener(String path, Context context) {
        this.path = path;
        this.context = context;
    }

    public final String path;

    public final Context context;

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        String path = this.path;
        Context context = this.context;

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The extension decides the type: image/png for .png, image/jpeg otherwise.
        intent.setAction(Intent.ACTION_SEND);
        // The stream is the content uri the scanner returned, not the file path.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(ShareHelper.getMimeType(path));
        // On API 22 and up, ShareHelper's receiver is registered before the chooser opens, so the
        // broadcast naming the chosen app, sent through the same package-name-plus-shareCallBack
        // PendingIntent as MultiShareListener, can be received.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ShareHelper.registerReceiver(context);
            context.startActivity(Intent.createChooser(intent, "share", PendingIntent.getBroadcast(context, 0, new Intent(context.getPackageName() + "shareCallBack").setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE).getIntentSender()));
        } else {
            context.startActivity(Intent.createChooser(intent, "share"));
        }
    }
}
