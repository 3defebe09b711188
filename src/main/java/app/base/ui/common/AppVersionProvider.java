/*
 * Asks the package manager about this app's own package and reads the version code field that fits
 * the running API level.
 */
package app.base.ui.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's version code, as the package manager reports it; 0 if it can't.
 */
public final class AppVersionProvider {
    private AppVersionProvider() {
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read instead of the deprecated int field, and
            // the cast keeps only its low 32 bits.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
