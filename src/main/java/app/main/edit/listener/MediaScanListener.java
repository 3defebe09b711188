/*
 * Single shared listener handed to MediaScannerConnection.scanFile after a save; its completion
 * callback takes no action on the scanned path or uri.
 */
package app.main.edit.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.main.EditorSubclass.EditViewModel;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        String tag = EditViewModel.TAG;

    }
}
