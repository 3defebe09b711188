/*
 * Static helpers for the rest of the app. Most of them join strings, numbers and objects into text
 * for messages and logs, either as a new StringBuilder, as text added to a caller's builder, or as
 * a plain String. A few small float formulas serve layout and animation, and scaleAndShift drives
 * each frame of the crop rectangle animation. Others build and create the storage folder for saved
 * images. The application context is kept in the static appContext, which stays null until
 * initContext runs with a non-null context.
 */
package app.common.helper.util;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.util.GDTLogger;

import android.net.Uri;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * Changes sb: appends a space, the view, its adapter, its layout manager and its context, each
     * through its toString, so a view with no adapter prints "null". It then returns all of sb as
     * a string, including any text sb held before.
     */
    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(" ").append(rv).append(", adapter:").append(rv.getAdapter())
                .append(", layout:").append(rv.getLayoutManager()).append(", context:").append(rv.getContext());
        return sb.toString();
    }

    /**
     * Looks up the string in the fragment's resources and compares it with initialValue, so a null
     * initialValue gives false. The fragment needs a host for getResources to work.
     */
    public static boolean resourceEquals(Fragment fragment, int resId, String initialValue) {
        return fragment.getResources().getString(resId).equals(initialValue);
    }

    /**
     * Makes the same comparison as resourceEquals.
     */
    public static boolean matchesResource(Fragment fragment, int resId, String initialValue) {
        return fragment.getResources().getString(resId).equals(initialValue);
    }

    /**
     * Returns a raw-typed map whose single calls are synchronized on the wrapper. Iterating over
     * it still needs a synchronized block on the returned map.
     */
    public static Map newSyncMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * Example: ("got ", 3, " of ", 5, " items") gives "got 3 of 5 items".
     */
    public static StringBuilder buildLogMessage(String start, int count, String middle, int extra, String end) {
        return new StringBuilder()
                .append(start)
                .append(count)
                .append(middle)
                .append(extra)
                .append(end);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /**
     * The delimiter is appended as one character, so ("a", '/', "b") adds "a/b".
     */
    public static void appendWithChar(StringBuilder builder, String first, char delim, String rest) {
        builder.append(first).append(delim).append(rest);
    }

    /**
     * A null operand is written as "null", so concat("id=", null) gives "id=null". The other
     * concatenating helpers below behave the same way.
     */
    public static String concat(String left, String right) {
        return left + right;
    }

    public static String concatUri(String prefix, Uri uriValue) {
        return prefix + uriValue;
    }

    public static String invalidTagMessage(String prefix, Object value) {
        return prefix + value;
    }

    public static String buildFileName(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatIntWith(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static StringBuilder builderWithInt(String prefix, int number, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(number)
                .append(suffix);
    }

    public static StringBuilder joinWithLong(String prefix, long number, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(number)
                .append(suffix);
    }

    public static StringBuilder joinToBuilder(String prefix, String middle) {
        return new StringBuilder()
                .append(prefix)
                .append(middle);
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }

    /**
     * Solves y = k * b + m * x for x. Example: k 2, b 3, y 10 and m 2 give (10 - 6) / 2 = 2. This
     * is float division, so an m of 0 yields infinity or NaN rather than an exception.
     */
    public static float solveForX(float k, float b, float y, float m) {
        float xVal = (y - k * b) / m;
        return xVal;
    }

    /**
     * These helpers append to the caller's builder, which keeps the added text, and return the
     * builder's whole content as a string.
     */
    public static String appendTwo(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String appendFourToString(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String appendIntAndString(StringBuilder builder, int num, String suffix) {
        return builder.append(num).append(suffix).toString();
    }

    public static StringBuilder buildFive(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * subTag is the Android log tag and tag is the message prefix. For example, ("ready=", true,
     * "Main") logs "ready=true" under "Main" at info level.
     */
    public static void logBoolean(String tag, boolean value, String subTag) {
        android.util.Log.i(subTag, tag + value);
    }

    /**
     * Joins tag, the event's string form and suffix with no separators and sends the result to
     * GDTLogger's error log.
     */
    public static void logError(String tag, ADEvent event, String suffix) {
        GDTLogger.e(new StringBuilder(tag).append(event).append(suffix).toString());
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    // Linear interpolation: base moved by the fraction t of (end - start)
    public static float scaleAndShift(float end, float start, float t, float base) {
        // Example: end 50, start 10, t 0.5 and base 10 give 40 * 0.5 + 10 = 30.
        return (end - start) * t + base;
    }

    /**
     * The folder the save screen writes to: external storage / R.string.cl / R.string.d0 (an
     * empty name is left out). The works grid scans the same folder.
     */
    public static String getSaveDir(android.content.Context context) {
        // Segments are joined with File.separator. When both names are empty, the result is the
        // bare external storage path.
        String dir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        String folder = context.getString(com.lannelia.lanress.R.string.cl);
        String subFolder = context.getString(com.lannelia.lanress.R.string.d0);
        if (!android.text.TextUtils.isEmpty(folder)) {
            dir = dir + java.io.File.separator + folder;
        }
        if (!android.text.TextUtils.isEmpty(subFolder)) {
            dir = dir + java.io.File.separator + subFolder;
        }
        return dir;
    }

    /** The folder at path, created with its parents when missing. */
    public static java.io.File ensureDir(String path) {
        java.io.File dir = new java.io.File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * How far content of size contentSize reaches past a slot of slotSize (in slot units, times
     * scale) on one side, when centred on it: (contentSize - slotSize * scale) / parts.
     */
    public static float computeOffset(float slotSize, float scale, float contentSize, float parts) {
        // Example: slot 100, scale 1.2, content 150 and parts 2 give (150 - 120) / 2 = 15. The
        // result is negative when the content is smaller than the scaled slot.
        return (contentSize - slotSize * scale) / parts;
    }

    /** The path with the separator appended. */
    public static String appendSeparator(String path, String separator) {
        return path + separator;
    }

    /** The application context, kept by initContext for helpers that have no view at hand. */
    public static android.content.Context appContext;

    /** Keeps the application context of the given context (the matting background panel calls it). */
    public static void initContext(android.content.Context context) {
        // A null context leaves any earlier value in place. Code that reads appContext must run
        // after the first call with a non-null context.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
