/*
 * Application base class that applies the saved or fallback locale, installs lifecycle and locale
 * callbacks, and acts as the process-wide ViewModelStoreOwner. attachBaseContext wraps the base
 * context through LocaleManager. On a few matched device models below API 28 it also uses
 * reflection to disable the finalizer watchdog daemon. getSystemService swaps in a shared
 * SafeWindowManager, but only for window-service lookups made from Toast's handleShow on API 25
 * and lower. onCreate must run before getViewModelStore, because the store is created there.
 */
package app.base.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.base.ui.window.SafeWindowManager
import app.base.ui.window.WindowManagerHolder
import app.locale.LocaleActivityCallbacks
import app.locale.LocaleComponentCallbacks
import app.i18n.locale.LocaleManager
import app.util3.registerWindowFocusHandler
import com.tencent.bugly.crashreport.BuglyLog
import java.util.Locale

abstract class BaseApplication : Application(), ViewModelStoreOwner {
    var factory: ViewModelProvider.Factory? = null
    var store: ViewModelStore? = null

    lateinit var bitmapDecoder: BitmapDecoder

    override fun attachBaseContext(base: Context) {
        // The wrapped context becomes the application's base context, so resource lookups through
        // it follow whatever locale LocaleManager.wrapContext applies.
        super.attachBaseContext(LocaleManager.wrapContext(base))

        // Stop the finalizer watchdog on certain OPPO models
        val model = Build.MODEL
        BuglyLog.d(TAG, model)
        // contains matches any model string that includes one of the three listed substrings, so
        // variants with extra suffixes also qualify.
        if (!TextUtils.isEmpty(model)
            && (model.contains("OPPO R9")
                    || model.contains("OPPO A57")
                    || model.contains("OPPO A37"))
        ) {


            // SDK 28 is Android P; from there on the reflection path is skipped and only a warning
            // is logged.
            if (Build.VERSION.SDK_INT >= 28) {
                BuglyLog.w(TAG, "stopWatchDog, do not support after Android P, just return")
            } else {
                try {
                    // INSTANCE is a static field, so reading it with a null receiver returns the
                    // singleton watchdog object.
                    val clazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
                    var field = clazz.getDeclaredField("INSTANCE")
                    field.isAccessible = true
                    val obj = field[null]
                    try {
                        // The thread field is declared in the superclass; nulling it on the
                        // instance is tried first, and stop() is invoked only if that throws.
                        field = clazz.superclass.getDeclaredField("thread")
                        field.isAccessible = true
                        field[obj] = null
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // try to call stop
                        try {
                            val m = clazz.superclass.getDeclaredMethod("stop")
                            m.isAccessible = true
                            m.invoke(obj)
                        } catch (ee: Throwable) {
                            ee.printStackTrace()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    // On API <= 25, hand Toast's handleShow a window manager that swallows BadTokenException
    override fun getSystemService(name: String): Any? {
        var result = super.getSystemService(name)

        if (Build.VERSION.SDK_INT <= 25) {
            if (Context.WINDOW_SERVICE == name) {
                var qualified = false
                try {
                    // Scans the current call stack; a match means this lookup was made from within
                    // Toast.TN.handleShow.
                    val stackTraceElements = Thread.currentThread().stackTrace
                    for (stackTraceElement in stackTraceElements) {
                        if ("android.widget.Toast\$TN" == stackTraceElement.className
                            && "handleShow" == stackTraceElement.methodName
                        ) {
                            qualified = true
                            break
                        }
                    }
                } catch (e: Throwable) {
                }

                if (qualified) {
                    // The wrapper is built once, around the first qualifying manager, and reused
                    // for every later qualifying lookup.
                    if (WindowManagerHolder.windowManager == null) {
                        val wm = result as WindowManager
                        WindowManagerHolder.windowManager = SafeWindowManager(
                            wm
                        )
                    }
                    result = WindowManagerHolder.windowManager
                }
            }
        }

        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        BuglyLog.d(javaClass.simpleName, "onConfigurationChanged()")

        // The saved locale is reapplied only when a language has been chosen.
        if (!LocaleManager.isFollowingSystem()) {
            // Reapplying after a configuration change keeps the chosen locale even when the system
            // reports a different one.
            LocaleManager.setLocale(this, LocaleManager.getLocale())
        }
    }

    override fun onCreate() {
        super.onCreate()

        BuglyLog.d(javaClass.simpleName, "onCreate()")

        registerActivityLifecycleCallbacks(ActivityTracker(this))

        bitmapDecoder = BitmapDecoder()
        store = ViewModelStore()
        // application is set before the locale callbacks below are registered.
        LocaleManager.application = this

        registerComponentCallbacks(LocaleComponentCallbacks())
        registerWindowFocusHandler(this)
        registerActivityLifecycleCallbacks(LocaleActivityCallbacks())

        // When following the system, only Chinese and English are kept. For example, French falls
        // back to English, while zh in any region is kept because CHINA and TAIWAN share the
        // language code zh.
        if (LocaleManager.isFollowingSystem()) {
            val language = LocaleComponentCallbacks.current.language
            if (Locale.CHINA.language == language || Locale.TAIWAN.language == language||Locale.ENGLISH.language==language) {
                // Do nothing
            } else {
                LocaleManager.setLocale(this, Locale.ENGLISH)
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        BuglyLog.d(javaClass.simpleName, "onLowMemory()")
    }

    override fun onTerminate() {
        super.onTerminate()

        BuglyLog.d(javaClass.simpleName, "onTerminate()")
    }

    override fun getViewModelStore(): ViewModelStore {
        // The store is non-null only after onCreate; calling this earlier throws a
        // NullPointerException.
        return store!!
    }

    companion object {
        val TAG = BaseApplication::class.java.simpleName
    }
}
