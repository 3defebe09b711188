package com.dravorio.app.library.ui.image;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;

import app.common.helper.util.AppUtils;

/** Shared steps of the save, preview and works tests. */
public final class SaveTestKit {
    private SaveTestKit() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The folder the save screen writes to and the works grid scans. */
    public static File saveDir() {
        return new File(AppUtils.getSaveDir(app()));
    }

    /** A saved work: a small JPEG with the given time stamp. */
    public static File writeWork(String name, long modified) throws Exception {
        File dir = saveDir();
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(file.setLastModified(modified));
        return file;
    }

    public static File[] savedFiles() {
        File[] files = saveDir().listFiles();
        return files == null ? new File[0] : files;
    }

    /** The media scanner of the device: answers each scanned file with a content uri. */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringMediaScanner {
        public static int count;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                count++;
                if (callback != null) {
                    callback.onScanCompleted(path, Uri.parse("content://media/external/images/media/" + count));
                }
            }
        }
    }
}
