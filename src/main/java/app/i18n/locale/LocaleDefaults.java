package app.i18n.locale;

import android.content.res.Resources;

import java.util.Locale;

import common.locale.util.compat.LocaleCompat;

/**
 * The system's locale, which the app follows while no language is chosen.
 */
public final class LocaleDefaults {
    public static volatile Locale systemLocale = LocaleCompat.getLocale(Resources.getSystem().getConfiguration());

    private LocaleDefaults() {
    }
}
