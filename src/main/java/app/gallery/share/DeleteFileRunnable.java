/*
 * Background job that deletes one file and its media row through ShareHelper, then posts the path
 * to shareResult so observers learn which file was removed.
 */
package app.gallery.share;

import android.content.Context;

public class DeleteFileRunnable implements Runnable {
    public final ShareHelper shareHelper;
    public final Context context;
    public final String path;

    public DeleteFileRunnable(ShareHelper shareHelper, Context context, String path) {
        this.shareHelper = shareHelper;
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {
        shareHelper.deleteMedia(context, path);
        shareHelper.shareResult.postValue(path);
    }
}
