/*
 * Routes app start to the main screen or the splash screen, both found by reflection from the
 * package name. onCreate checks PrivacyConfig and launchViewModel, and StartupObserver calls
 * startSplashActivity once the SDK reports ready. The privacy branch, the no-ad branch and both ad
 * callbacks each end by starting the main activity and finishing this one.
 */
package app.main.core.common.ui.startup;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mmkv.MMKV;

import app.main.LaunchViewModel;
import app.main.PrivacyConfig;
import app.main.splash.SplashAdLauncher;
import app.main.activity.BaseActivity2;

/**
 * Entry screen. While privacy consent is still pending it goes straight to the main screen, which
 * asks for it. Otherwise it waits for launchViewModel and then tries a splash ad.
 */
public class StartupActivity extends BaseActivity2 {
    public static final String TAG = StartupActivity.class.getSimpleName();
    public PrivacyConfig privacyConfig;

    /**
     * Finishing after startActivity removes this screen from the back stack, so Back does not
     * return to it.
     */
    public final void goToMainPage() {
        BuglyLog.d(TAG, "startup goToMainPage");
        startMainActivity();
        BuglyLog.d(TAG, "startup goToMainPage end");
        finish();
    }

    public final void startMainActivity() {
        Class<?> startClass = null;
        try {
            // The activity class is named after the last segment of the package name
            String[] split = getPackageName().split("\\.");
            String app = split[split.length - 1];
            // For a package a.b.demo the class looked up is a.b.demo.ui.demoMainActivity; the last
            // segment is joined to MainActivity with no separator.
            startClass = Class.forName(getPackageName() + ".ui." + app + "MainActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, startClass);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        privacyConfig = PrivacyConfig.InstanceHolder.INSTANCE;
        if (privacyConfig.shouldShowPrivacy()) {
            goToMainPage();
            return;
        }
        LaunchViewModel launchViewModel = this.launchViewModel;
        // If the SDK is already initialized the splash starts now; otherwise StartupObserver calls
        // startSplashActivity when sdkReady turns true.
        if (launchViewModel.initialized) {
            startSplashActivity();
        } else {
            launchViewModel.sdkReady.observe(this, new StartupObserver(this));
        }
    }

    public final void startSplashActivity() {
        Class<?> startClass = null;
        try {
            String[] split = getPackageName().split("\\.");
            String app = split[split.length - 1];
            startClass = Class.forName(getPackageName() + ".ui." + app + "SplashActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The last ad time and the interval count come from MMKV's default store and go to
        // SplashAdLauncher unchanged, as 15 and 0 when the keys are absent.
        MMKV mmkv = MMKV.defaultMMKV();
        long lastTime = mmkv.decodeLong("show_ad_last_time", 15L);
        int showIntervalsCount = mmkv.decodeInt("show_ad_limit_intervals", 0);
        boolean showSplashAd = SplashAdLauncher.LauncherHolder.INSTANCE.showSplashAd(this, 1, startClass, lastTime, showIntervalsCount, new SplashAdLauncher.LaunchCallback() {
            @Override
            public void loadSuccess() {
                BuglyLog.d(TAG, "loadSplashAd loadSuccess");
                // Does what goToMainPage does, but without its log lines.
                startMainActivity();
                finish();
            }

            @Override
            public void onLoadFailed() {
                goToMainPage();
            }
        });
        // When showSplashAd returns false, the main page opens at once instead of waiting for a
        // callback.
        if (!showSplashAd) {
            goToMainPage();
        }
    }

}
