/*
 * Reacts to a Boolean consent signal. On true it sets privacyDone on the app's launch view model
 * back to false, starts crash-report setup on a new background thread, and initialises TCAgent on
 * the calling thread with an app id, a channel and version tags. A false value does nothing.
 */
package app.main;

import androidx.lifecycle.Observer;

import app.base.ui.common.AppVersionProvider;
import app.main.ui.launch.App;
import app.main.ui.launch.CrashReportInitializer;
import com.lannelia.lanress.R;
import com.tendcloud.tenddata.TCAgent;
import app.util3.AppUtilKt;

import java.util.Objects;

/**
 * 隐私协议通过后初始化统计SDK的观察者
 */
public final class AnalyticsInitObserver implements Observer {

    public final App app;

    public AnalyticsInitObserver(App app) {
        this.app = app;
    }

    // 当状态发生改变时调用此方法
    @Override
    public final void onChanged(Object obj) {
        App app = this.app;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(app);
        // 如果传入的 Boolean 值为true，则进行隐私协议通过后的初始化操作
        if (bool) {
            // Resetting the flag first means true must be emitted again to rerun this block.
            // setValue has to run on the main thread.
            app.launchViewModel.privacyDone.setValue(Boolean.FALSE);
            // 在后台线程中执行初始化
            new Thread(new CrashReportInitializer(app)).start();
            String appId = app.getString(R.string.g4);
            String channel = AppUtilKt.getChannel(app);
            String versionCode = String.valueOf(AppVersionProvider.getVersionCode(app));
            String packageName = app.getPackageName();
            TCAgent.LOG_ON = true;
            // init runs before the setGlobalKV calls. The three global keys reuse the channel,
            // package name and version code read just above.
            TCAgent.init(app, appId, channel);
            TCAgent.setGlobalKV("channel", channel);
            TCAgent.setGlobalKV("packageName", packageName);
            TCAgent.setGlobalKV("appVersionCode", versionCode);
        }
    }
}
