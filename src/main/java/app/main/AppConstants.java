package app.main;

/**
 * Constants shared by the save pipeline.
 */
public final class AppConstants {
    /** Log tag of the save pipeline. */
    public static final String LOG_TAG = "ComposeAndSave";

    private AppConstants() {
    }
}
