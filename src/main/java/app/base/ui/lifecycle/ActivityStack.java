package app.base.ui.lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created; the last one is on top.
 */
public final class ActivityStack {
    public static final String TAG = ActivityStack.class.getSimpleName();
    /** The class name of the activity destroyed last. */
    public static String lastActivityName;

    public final List<Activity> stack = new ArrayList<>();

    private ActivityStack() {
    }

    public static final class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }

    public synchronized void onStateChanged(Activity activity, LifecycleState state) {
        if (state == LifecycleState.CREATED) {
            stack.add(activity);
        } else if (state == LifecycleState.DESTROYED) {
            stack.remove(activity);
            lastActivityName = activity.getClass().getName();
        }
    }

    /** The activity on top, or null when none is alive. */
    public synchronized Activity peek() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
