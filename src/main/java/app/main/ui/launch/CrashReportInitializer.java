/*
 * A Runnable that sets up crash reporting and the ad SDK for the App and then signals readiness
 * through the App's LaunchViewModel. It registers a crash callback, the channel and a UUID user id
 * with CrashReport. It then initializes QAdSdk with the same channel, posts true to sdkReady,
 * adReady and appConfigLiveData, and finally sets initialized.
 */
package app.main.ui.launch;

import androidx.lifecycle.MutableLiveData;

import app.base.ui.provider.UuidProvider;
import app.common.helper.util.AppUtils;
import app.main.CrashExtraCallback;
import app.util3.AppUtilKt;

import com.pridelor.adlibrary.QAdSdk;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public final class CrashReportInitializer implements Runnable {
    public final App app;

    @Override // java.lang.Runnable
    public final void run() {
        App application = this.app;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        strategy.setCrashHandleCallback(new CrashExtraCallback(application));
        CrashReport.initCrashReport(application.getApplicationContext(), strategy);
        CrashReport.setAppChannel(application, AppUtilKt.getChannel(application));
        // The UUID from a UuidProvider becomes the crash report's user id; the log line below
        // builds a second provider to print it.
        CrashReport.setUserId(new UuidProvider(application).getUuid());
        BuglyLog.d(App.TAG, AppUtils.newBuilder("UUID : ").append(new UuidProvider(application).getUuid()).toString());
        String channel = AppUtilKt.getChannel(application);
        QAdSdk.getInstance().init(application.getApplicationContext(), channel);
        // postValue lets this Runnable run off the main thread; observers get true later on the
        // main thread.
        MutableLiveData<Boolean> data = application.launchViewModel.sdkReady;
        Boolean ready = Boolean.TRUE;
        data.postValue(ready);
        application.launchViewModel.adReady.postValue(ready);
        // Once the SDKs are up, the main screen's AppConfigObserver loads the app config (update check).
        application.launchViewModel.appConfigLiveData.postValue(ready);
        // Set only after every initialization call above has returned.
        application.launchViewModel.initialized = true;
    }

    public CrashReportInitializer(App app) {
        this.app = app;
    }
}
