package app.base.ui.lifecycle;

/**
 * The lifecycle callbacks ActivityTracker reports.
 */
public enum LifecycleState {
    CREATED, STARTED, RESUMED, PAUSED, STOPPED, DESTROYED
}
