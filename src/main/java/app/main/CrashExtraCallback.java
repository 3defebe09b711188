/*
 * Supplies Bugly with extra crash data. At the start of crash handling, both callbacks log a debug
 * line under App.TAG. One returns the shared CrashExtras.EXTRA_MAP as key-value details, and the
 * other returns a fixed UTF-8 byte payload.
 */
package app.main;

import app.main.ui.launch.App;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import app.base.ui.common.CrashExtras;

import java.util.Map;

public class CrashExtraCallback extends CrashReport.CrashHandleCallback {

    public CrashExtraCallback(App application) {
    }

    /**
     * 崩溃处理开始时调用，返回附加到崩溃详情的键值对
     */
    @Override
    public Map<String, String> onCrashHandleStart(int crashType, String appId, String appVersion,
            String crashDesc) {
        String TAG = App.TAG;
        BuglyLog.d(TAG, "崩溃");
        // The shared map itself is returned, so its contents at crash time are what gets attached.
        Map<String, String> onCrashHandleStart = CrashExtras.EXTRA_MAP;
        return onCrashHandleStart;
    }

    @Override
    public byte[] onCrashHandleStart2GetExtraDatas(int type, String appId,
            String appVersion, String localizedMessage) {
        String TAG = App.TAG;
        BuglyLog.d(TAG, "崩溃");
        try {
            byte[] localized = "Extra data1".getBytes("UTF-8");
            return localized;
        } catch (Exception e) {
            return null;
        }
    }
}
