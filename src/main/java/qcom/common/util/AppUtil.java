/*
 * Reads a manifest meta-data entry of the app itself by asking the PackageManager for its own info
 * with GET_META_DATA.
 */
package qcom.common.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Application-level helpers.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /**
     * The manifest meta-data value under key as text, or "" when it is absent.
     */
    public static String getMetaDataAsString(Application app, String key) {
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Any stored type becomes text through String.valueOf, so an integer 5 gives "5". A
            // missing bundle, a missing key or a failed lookup all end in "".
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e.getMessage());
        }
        return "";
    }
}
