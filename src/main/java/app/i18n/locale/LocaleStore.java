/*
 * Caches the selected locale in a volatile field shared across the process, backed by the
 * "language_setting" preferences. A missing or empty language key means the app follows the system
 * locale.
 */
package app.i18n.locale;

import android.content.Context;
import android.text.TextUtils;

import common.locale.util.compat.LocaleCompat;

import java.util.Locale;

public final class LocaleStore {

    public static volatile Locale cachedLocale;
  
    /**
     * Reads preferences only while the cache is null. For example, language "fr" and country "CA"
     * give fr_CA; with no language saved, the current configuration's locale is cached instead.
     */
    public static Locale getLocale(Context ctx) {
        if (cachedLocale == null) {
            String language = ctx.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null);
            String country = ctx.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_country", null);
            if (!TextUtils.isEmpty(language)) {
                cachedLocale = new Locale(language, country);
            } else {
                cachedLocale = LocaleCompat.getLocale(ctx.getResources().getConfiguration());
            }
        }
        return cachedLocale;
    }
  
    /**
     * Checks preferences directly, not the cache, so the result reflects what was last saved.
     */
    public static boolean isFollowSystem(Context ctx) {
        String language = ctx.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null);
        return language == null || "".equals(language);
    }
  
    /**
     * Removing both keys makes isFollowSystem return true afterwards.
     */
    public static void clearSavedLocale(Context ctx) {
        cachedLocale = LocaleDefaults.systemLocale;
        ctx.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
          .remove("key_language")
          .remove("key_country")
          .apply();
    }
}
