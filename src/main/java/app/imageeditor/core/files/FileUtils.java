package app.imageeditor.core.files;

import android.text.TextUtils;

import java.io.File;

import app.common.helper.util.AppUtils;

public class FileUtils {
    static
    {
        final String separator = File.separator;
        final char separatorChar = File.separatorChar;
    }

    /**
     * Deletes the given folder together with all files and subfolders in it.
     *
     * @param folderPath Folder path to delete.
     * @return True if the folder and its contents were successfully deleted, otherwise false.
     */
    public static boolean deleteRecursively(String folderPath) {
        // folderPath must not be null, because endsWith would throw NullPointerException.
        if (!folderPath.endsWith(File.separator)) {
            folderPath = AppUtils.appendSeparator(folderPath, File.separator);
        }
        File rootFolder = new File(folderPath);
        // A missing path or a plain file returns false without deleting anything.
        if (!rootFolder.exists() || !rootFolder.isDirectory()) {
            return false;
        }

        // listFiles returns null when the folder cannot be read.
        File[] fileList = rootFolder.listFiles();
        if (fileList == null) {
            return false;
        }
        boolean isSuccess = true;
        // The loop stops at the first failure. Entries already deleted stay gone, so false can
        // mean the folder was partly emptied.
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isFile()) {
                String absolutePath = fileList[i].getAbsolutePath();
                if (TextUtils.isEmpty(absolutePath)) {
                    isSuccess = false;
                    break;
                }
                File file = new File(absolutePath);
                isSuccess = file.delete();
                if (!isSuccess) {
                    break;
                }
            } else if (fileList[i].isDirectory()) {
                isSuccess = deleteRecursively(fileList[i].getAbsolutePath());
                if (!isSuccess) {
                    break;
                }
            }
        }
        if (!isSuccess) {
            return false;
        }

        // File.delete fails on a non-empty directory, so the folder is removed only after its
        // contents. Any entry that is neither file nor directory is skipped, and it makes this
        // delete fail.
        isSuccess = rootFolder.delete();
        if (!isSuccess) {
            return false;
        }

        return true;
    }

    /** The File for a path, or null when the path is empty. */
    public static File getFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /** Makes the folder (and its parents) when missing; false when it cannot be a folder. */
    public static boolean ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Asks the media scanner to index the file, so galleries see it. */
    public static void scanFile(android.content.Context context, String path) {
        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        android.media.MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
