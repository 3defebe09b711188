/*
 * On every configuration change, re-reads the system locale and stores it both in current and in
 * LocaleDefaults.systemLocale.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.i18n.locale.LocaleDefaults;
import common.locale.util.compat.LocaleCompat;

/**
 * Keeps the system locale current when the system configuration changes.
 */
public class LocaleComponentCallbacks implements ComponentCallbacks {
    public static Locale current = LocaleDefaults.systemLocale;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Resources.getSystem reads the system configuration, not the app's, so an app-level
        // locale override does not alter this value.
        current = LocaleCompat.getLocale(Resources.getSystem().getConfiguration());
        LocaleDefaults.systemLocale = current;
    }

    @Override
    public void onLowMemory() {
    }
}
