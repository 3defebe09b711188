package app.common.util.text;

/**
 * Starts a StringBuilder with a first piece, for log lines built by chained appends.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
