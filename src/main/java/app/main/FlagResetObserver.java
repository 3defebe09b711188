/*
 * Turns the launch view model's flagReset into a one-shot signal. When it observes true it posts
 * false back, and the false notification that follows is ignored.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.main.activity.BaseActivity2;

import java.util.Objects;

public final class FlagResetObserver implements Observer {
    public final LaunchActivity activity;

    public FlagResetObserver(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity2 baseActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(baseActivity);
        if (bool) {
            // postValue queues the reset, so it takes effect after this callback returns.
            baseActivity.launchViewModel.flagReset.postValue(Boolean.FALSE);
        }
    }
}
