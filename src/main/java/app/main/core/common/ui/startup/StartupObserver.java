/*
 * Watches the sdkReady flag for StartupActivity and starts the splash flow each time it reports
 * true; false values are ignored.
 */
package app.main.core.common.ui.startup;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class StartupObserver implements Observer {
    public final StartupActivity activity;

    public StartupObserver(StartupActivity startupActivity) {
        this.activity = startupActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        StartupActivity startupActivity = (StartupActivity) this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(startupActivity);
        if (bool) {
            startupActivity.startSplashActivity();
        }
    }
}
