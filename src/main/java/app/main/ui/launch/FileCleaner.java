/*
 * Walks an array of files recursively. It deletes empty regular files, and for each non-empty
 * visible file it adds two CacheKey entries, built from its last-modified time, to the given
 * insertion-ordered set.
 */
package app.main.ui.launch;

import app.sticker.model.CacheKey;
import app.sticker.model.ItemBean;

import java.io.File;
import java.util.LinkedHashSet;

public class FileCleaner {

    public static final String TAG = "$$";

    public final void collect(LinkedHashSet<CacheKey> itemSet, File[] files) {
        for (File file : files) {
            if (file.exists() && file.isFile()) {
                // Zero-length files are deleted instead of collected; the result of delete is
                // ignored.
                if (file.length() <= 0) {
                    file.delete();
                } else if (!file.isHidden()) {
                    // The key with the true flag goes in first, then the key with the ItemBean for
                    // the absolute path, both with the same modification time.
                    itemSet.add(new CacheKey(file.lastModified(), true));
                    ItemBean item = new ItemBean(file.getAbsolutePath());
                    itemSet.add(new CacheKey(file.lastModified(), item));
                }
            } else if (file.isDirectory()) {
                // listFiles returns null on an I/O error, so unreadable and empty directories are
                // both skipped.
                File[] collectionList = file.listFiles();
                if (collectionList != null && collectionList.length > 0) {
                    collect(itemSet, collectionList);
                }
            }
        }

    }

    public static class SingletonHolder {
        /**
         * Created the first time SingletonHolder is used, by JVM class initialization.
         */
        public static FileCleaner INSTANCE = new FileCleaner();
    }

}
