/*
 * Handles the outcome of the app config request. A failure is logged with its message. A non-null
 * AppConfigEntity is logged and posted to the view model's configLiveData.
 */
package app.main.ui.launch;

import com.dravorio.app.library.entity.AppConfigEntity;
import com.tencent.bugly.crashreport.BuglyLog;

import app.common.helper.util.AppUtils;

import qcom.zhouyou.http.callback.SimpleCallBack;
import qcom.zhouyou.http.exception.ApiException;

public class AppConfigLoadCallBack extends SimpleCallBack {
    public final AppConfigViewModel viewModel;

    public AppConfigLoadCallBack(AppConfigViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(ApiException e) {
        BuglyLog.d(AppConfigViewModel.TAG, AppUtils.newBuilder("加载AppConfig失败").append(e.getMessage()).toString());
    }

    @Override
    public void onSuccess(Object result) {
        AppConfigEntity configEntity = (AppConfigEntity) result;
        // A null result is dropped, so observers keep whatever config they already had.
        if (configEntity != null) {
            BuglyLog.d(AppConfigViewModel.TAG, AppUtils.newBuilder("加载AppConfig成功").append(configEntity.toString()).toString());
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            this.viewModel.configLiveData.postValue(configEntity);
        }
    }
}
