/*
 * Keeps the app's chosen locale and applies it to Android resources. setLocale pushes a new locale
 * into the given context's resources and the application's resources, stores it in
 * LocaleStore.cachedLocale and saves language and country to the "language_setting" preferences.
 * applyLocale and wrapContext read the stored locale back and make a context's configuration match
 * it. The static application field must be set before getLocale, isFollowingSystem, or setLocale
 * with a non-application context is called.
 */
package app.i18n.locale;

import common.locale.util.compat.LocaleCompat;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleManager {
    /**
     * Shared process-wide; getLocale and isFollowingSystem read preferences through it, and
     * setLocale updates its resources as well.
     */
    public static Application application;

    public static Locale getLocale() { return LocaleStore.getLocale(application); }
  
    /**
     * Returns false and changes nothing when the context already shows the requested locale, for
     * example en_US requested while en_US is current; otherwise returns true after updating
     * resources, cache and preferences.
     */
    public static boolean setLocale(Context context, Locale locale) {
        Locale oldLocale = LocaleCompat.getLocale(context.getResources().getConfiguration());
        if (oldLocale.equals(locale)) {
            return false;
        }
  
        final Configuration configuration = context.getResources().getConfiguration();
        LocaleCompat.getLocale(configuration);
  
        LocaleCompat.updateResources(context.getResources(), locale);
        
        // Skipped when the caller passed the application itself, so its resources are not updated
        // twice.
        if (context != application) {
            LocaleCompat.updateResources(application.getResources(), locale);
        }
        
        // Setting the cache first means LocaleStore.getLocale returns the new locale at once, even
        // though apply() writes the preferences asynchronously.
        LocaleStore.cachedLocale = locale;
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
          .putString("key_language", locale.getLanguage()).putString("key_country", locale.getCountry())
          .apply();
  
        LocaleCompat.notifyLocaleChanged(context);
        return true;
    }
  
    /**
     * Changes the context's live Resources configuration in place, and only when its locale
     * differs from the stored one.
     */
    public static void applyLocale(Context context) {
        Resources res = context.getResources();
        if (!LocaleCompat.getLocale(res.getConfiguration()).equals(getLocale())) {
            Locale loc = getLocale();
            Configuration config = res.getConfiguration();
            LocaleCompat.setLocale(config, loc);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
  
    public static boolean isFollowingSystem() {
        return LocaleStore.isFollowSystem(application);
    }
  
    /**
     * Returns the same context when its locale already matches; otherwise returns a new
     * configuration context carrying the stored locale, looked up through the passed context
     * rather than application.
     */
    public static Context wrapContext(Context context) {
        if(LocaleCompat.getLocale(context.getResources().getConfiguration()).equals(LocaleStore.getLocale(context))) return context;

        Locale locale = LocaleStore.getLocale(context);
        final Resources resources = context.getResources();
        // setLocale acts on a copy, so the Configuration held by the resources is not mutated
        // directly.
        Configuration configuration = new Configuration(resources.getConfiguration());
        LocaleCompat.setLocale(configuration, locale);

        Context warped = context.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return warped;
    }
}
