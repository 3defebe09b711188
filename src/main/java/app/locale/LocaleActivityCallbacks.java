/*
 * Once registered as the application's lifecycle callbacks, applies the app's locale through
 * LocaleManager to each activity as it is created. Every other lifecycle event is left empty.
 */
package app.locale;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.i18n.locale.LocaleManager;

/**
 * Gives each activity the app's locale as it is created.
 */
public class LocaleActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs in onActivityCreated, before the activity is started or resumed.
        LocaleManager.applyLocale(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
