/*
 * Background job that deletes each path in a list through ShareHelper and then posts one result
 * for the whole batch.
 */
package app.gallery.share;

import android.content.Context;

import java.util.List;

public class DeleteFilesTask implements Runnable {
    public final ShareHelper shareHelper;
    public final List paths;
    public final Context context;

    public DeleteFilesTask(ShareHelper shareHelper, List paths, Context context) {
        this.shareHelper = shareHelper;
        this.paths = paths;
        this.context = context;
    }

    @Override
    public void run() {
        // A null or empty list deletes nothing and posts nothing.
        if (paths != null && !paths.isEmpty()) {
            for (Object it : paths) {
                shareHelper.deleteMedia(context, (String) it);
            }
            // Only the first path is posted: deleting a, b and c posts a once, after all three
            // deletions.
            shareHelper.shareResult.postValue((String) paths.get(0));
        }
    }
}
