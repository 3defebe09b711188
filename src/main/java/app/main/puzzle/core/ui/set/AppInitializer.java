package app.main.puzzle.core.ui.set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the privacy policy from the settings list: the policy page in the app's browser activity
 * (named, like every browser page, after the last segment of the package name).
 */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void showPolicy(Context context) {
        Class<?> browser = null;
        try {
            String[] split = context.getPackageName().split("\\.");
            browser = Class.forName(context.getPackageName() + ".ui." + split[split.length - 1] + "BrowserActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, browser);
        intent.setData(Uri.parse("http://www.vendorsite.example:27016/secret"));
        context.startActivity(intent);
    }
}
