/*
 * Hooks every activity the application creates, except BasePermissionActivity ones, so that
 * gaining window focus calls AppUtilKt.onFocusGained with that activity, while losing focus does
 * nothing.
 */
package app.util3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewTreeObserver
import app.base.ui.BasePermissionActivity

/**
 * Activities that are not BasePermissionActivity (which does it itself) get AppUtilKt.onFocusGained
 * each time their window gains focus.
 */
fun registerWindowFocusHandler(application: Application) {
    application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // No listener is added for these, so this callback never calls onFocusGained for them.
            if (activity is BasePermissionActivity) return
            // Added once per activity instance at creation, on the decor view's tree observer.
            activity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
                ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                    if (hasFocus) AppUtilKt.onFocusGained(activity)
                })
        }

        // The remaining lifecycle callbacks have no work to do.
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
}
