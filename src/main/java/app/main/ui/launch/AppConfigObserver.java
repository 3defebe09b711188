/*
 * When given true, this observer logs and issues a GET to /psImage/getConfig through EasyHttp,
 * wrapping AppConfigLoadCallBack in AppConfigCallBack so that the result reaches the activity's
 * AppConfigViewModel; false does nothing.
 */
package app.main.ui.launch;

import app.main.LaunchActivity;

import androidx.lifecycle.Observer;

import com.tencent.bugly.crashreport.BuglyLog;

import qcom.zhouyou.http.EasyHttp;

public final class AppConfigObserver implements Observer {
    public final LaunchActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LaunchActivity launchActivity = this.activity;
        Boolean shouldLoad = (Boolean) obj;
        // A null value would throw here when unboxed.
        if (shouldLoad) {
            AppConfigViewModel viewModel = launchActivity.appConfigViewModel;
            BuglyLog.d(AppConfigViewModel.TAG, "loadAppConfig");
            EasyHttp.get("/psImage/getConfig").execute(new AppConfigCallBack(viewModel, new AppConfigLoadCallBack(viewModel)));
        }
    }

    public AppConfigObserver(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }
}
