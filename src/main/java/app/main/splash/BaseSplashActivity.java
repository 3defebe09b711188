/*
 * Base splash screen that wraps its context in the locale from LocaleManager, inflates its layout,
 * reads the ad position from the launching intent, and posts a ShowSplashTask to the main looper
 * to show the ad in a frame container. Subclasses get the ad outcome through the four abstract
 * callbacks, which SplashShowListener calls. Back and Home key presses are consumed while the
 * splash is up.
 */
package app.main.splash;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelia.lanress.R;
import com.pridelor.adlibrary.QNetAd;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.concurrent.Executors;

import app.i18n.locale.LocaleManager;

public abstract class BaseSplashActivity extends Activity {

    public static final String TAG = BaseSplashActivity.class.getSimpleName();
    /**
     * Set by ShowSplashTask when it builds the ad.
     */
    public QNetAd ad;
    public int adPosition;

    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(LocaleManager.wrapContext(newBase));

    }

    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the locale after a configuration change only when
        // the app does not follow the system language.
        if (!LocaleManager.isFollowingSystem()) LocaleManager.applyLocale(this);

    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);

        // Falls back to 0 when the intent has no adPosition extra; SplashAdLauncher and
        // SplashLoadListener put this extra under the same key.
        adPosition = getIntent().getIntExtra("adPosition", 0);
        FrameLayout container = findViewById(R.id.e4);


        BuglyLog.d(TAG, "showSplashAd");
        Executors.newSingleThreadExecutor();
        Executors.newFixedThreadPool(3);

        // Posting queues the ad show to run after onCreate returns instead of running it inline.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ShowSplashTask(this, container));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so Back cannot dismiss the splash; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    public abstract void onAdSkipped();

    public abstract void onShowSuccess();

    public abstract void onShowError(int code, String msg);

    public abstract void onAdClosed();
}
