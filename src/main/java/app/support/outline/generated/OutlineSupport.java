package app.support.outline.generated;

import android.text.TextUtils;

import java.io.File;

/**
 * Small helpers of the edit screen.
 */
public final class OutlineSupport {
    private OutlineSupport() {
    }

    /**
     * A history record's bitmap may be released once the record's image can be read back from its
     * path, that is when the file there exists.
     */
    public static boolean isReleasable(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Appends every part to the builder and returns the whole text. */
    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
