package imagekit.setup.init;

import android.content.Context;

/**
 * Keeps the application context for the image library; the editor views call init before they
 * build themselves.
 */
public final class ImageLibraryInit {
    public static Context appContext;

    private ImageLibraryInit() {
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
