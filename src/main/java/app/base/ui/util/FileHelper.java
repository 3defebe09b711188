package app.base.ui.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件目录工具
 */
public final class FileHelper {
    private FileHelper() {
    }

    /**
     * The File for a directory path, or null for an empty path. The directory is not created here;
     * callers check exists() and call mkdirs() themselves.
     */
    public static File getDirectory(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        return new File(dir);
    }
}
