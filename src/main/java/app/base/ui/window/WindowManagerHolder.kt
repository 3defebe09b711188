/*
 * Keeps one process-wide WindowManager and provides a delegating wrapper whose addView logs and
 * drops BadTokenException instead of throwing. BaseApplication fills the holder lazily, and every
 * other call passes straight through to the wrapped manager.
 */
package app.base.ui.window

import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.bugly.crashreport.BuglyLog

internal object WindowManagerHolder {
    var windowManager: WindowManager? = null
}

internal class SafeWindowManager(val baseManager: WindowManager) : WindowManager {
    override fun addView(view: View, layoutParams: ViewGroup.LayoutParams) {
        try {
            baseManager.addView(view, layoutParams)
        } catch (e: WindowManager.BadTokenException) {
            BuglyLog.w("bwl", "add window failed:$e")
        }
    }

    override fun getDefaultDisplay(): Display {
        return baseManager.defaultDisplay
    }

    /**
     * Remove and update calls are unguarded, so they throw exactly as the wrapped manager does.
     */
    override fun removeView(view: View) {
        baseManager.removeView(view)
    }

    override fun removeViewImmediate(view: View) {
        baseManager.removeViewImmediate(view)
    }

    override fun updateViewLayout(view: View, layoutParams: ViewGroup.LayoutParams) {
        baseManager.updateViewLayout(view, layoutParams)
    }

    override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver, deviceId: Int) {
        baseManager.requestAppKeyboardShortcuts(receiver, deviceId)
    }

    override fun getCurrentImeTouchRegion(): Region {
        return baseManager.currentImeTouchRegion
    }
}
