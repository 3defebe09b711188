/*
 * Holds the constant DEFAULT_VALUE, which is 0 and is read by ShareHelper.deleteMedia.
 */
package app.gallery.share;

import java.io.File;

public class FileConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        String separator = File.separator;
        char separatorChar = File.separatorChar;
    }
}
