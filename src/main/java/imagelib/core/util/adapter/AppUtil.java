package imagelib.core.util.adapter;

import android.widget.ImageView;

import app.util3.AppUtilKt;

/**
 * Binding adapters of the image library's item layouts.
 */
public final class AppUtil {
    private AppUtil() {
    }

    /** Shows the image file named by text (a sticker's path) in view. */
    public static void bindText(ImageView view, String text) {
        AppUtilKt.loadImage(view, text);
    }
}
