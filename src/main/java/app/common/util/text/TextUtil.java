package app.common.util.text;

/**
 * 字符串拼接工具
 */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * Appends the separator and the name to the builder and returns the whole text, e.g.
     * ("/sdcard", "/", "Pictures") gives "/sdcard/Pictures".
     */
    public static String join(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }
}
