/*
 * Concrete splash that records when an ad was skipped. On a show error or ad close it marks the
 * app's launch view model as splash-ready and then finishes.
 */
package app.main.splash;

import app.main.ui.launch.App;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

public class HomeSplashActivity extends BaseSplashActivity {

    public static final String TAG = HomeSplashActivity.class.getSimpleName();

    @Override
    public void onAdSkipped() {
        long currentTimestamp = System.currentTimeMillis();
        // Uses the same MMKV key that SplashAdLauncher writes when it starts a load.
        MMKV.defaultMMKV().encode("show_ad_last_time", currentTimestamp);

    }


    @Override
    public void onShowSuccess() {
        BuglyLog.d(TAG, "showSuccess");
    }

    public final void finishSplash() {
        ((App) this.getApplication()).launchViewModel.splashReady = true;
        // The isFinishing check stops a second close or error callback from calling finish again.
        if (!isFinishing()) finish();
    }

    @Override
    public void onShowError(int code, String msg) {
        BuglyLog.d(TAG, "showError : code : " + code + " " + msg);
        finishSplash();
    }

    @Override
    public void onAdClosed() {
        BuglyLog.d(TAG, "adClose");
        finishSplash();

    }

}
