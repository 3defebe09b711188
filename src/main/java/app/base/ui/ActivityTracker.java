/*
 * Forwards each activity lifecycle callback to the shared ActivityStack singleton as a
 * LifecycleState value. The stack therefore sees the created, started, resumed, paused, stopped
 * and destroyed events for every activity, in the order the platform delivers them. The tracker
 * receives nothing until it is registered with the Application as lifecycle callbacks.
 */
package app.base.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.base.ui.lifecycle.ActivityStack;
import app.base.ui.lifecycle.LifecycleState;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The Application argument is neither stored nor registered here, so constructing a tracker
     * does not by itself subscribe it to any events.
     */
    public ActivityTracker(Application application) {
    }

    /*
     * ActivityLifecycleCallbacks -->
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.STOPPED);
    }

    /**
     * Saving instance state maps to no LifecycleState, so the stack is never told about it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        String tag = ActivityStack.TAG;
        ActivityStack.Holder.INSTANCE.onStateChanged(activity, LifecycleState.DESTROYED);
    }
    /*
     * <-- ActivityLifecycleCallbacks
     */
}
