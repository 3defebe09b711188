package qcom.common.util;

import android.content.Context;

/**
 * Finds the app's resources by name, so library code can use layouts and ids that the app
 * defines. Each lookup gives 0 when the app has no such resource.
 */
public final class IdentifierUtil {

    private IdentifierUtil() {
    }

    private static int get(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutIdentifier(Context context, String name) {
        return get(context, name, "layout");
    }

    public static int getIDIdentifier(Context context, String name) {
        return get(context, name, "id");
    }

    public static int getMipmapIdentifier(Context context, String name) {
        return get(context, name, "mipmap");
    }
}
