/*
 * Every overload ends in one short Toast. The resource-id forms first look up the text through the
 * context, and the other names pass straight to show.
 */
package app.base.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; callers reach it as show, showMessage and showToast.
 */
public final class MessageDisplay {
    private MessageDisplay() {
    }

    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * getText keeps any styling in the string resource, which getString would drop.
     */
    public static void show(Context context, int messageRes) {
        show(context, context.getText(messageRes));
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, int messageRes) {
        show(context, messageRes);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToast(Context context, int messageRes) {
        show(context, messageRes);
    }
}
