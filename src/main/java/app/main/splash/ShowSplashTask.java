/*
 * Runnable posted by BaseSplashActivity that builds a QNetAd for the activity's ad position,
 * stores it in the activity's ad field and shows the splash ad inside the given container. Show
 * events go to a SplashShowListener, which passes them on to the activity's abstract callbacks.
 */
package app.main.splash;

import android.view.ViewGroup;

import com.pridelor.adlibrary.QNetAd;

/**
 * define display splash ad task
 */
public final class ShowSplashTask implements Runnable {

    public final BaseSplashActivity activity;
    public final ViewGroup container;

    public ShowSplashTask(BaseSplashActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void run() {
        BaseSplashActivity splashActivity = activity;
        ViewGroup container = this.container;

        // Reads adPosition, so this must run only after onCreate has taken it from the intent,
        // which the posted task ensures.
        QNetAd ad = splashActivity.ad = new QNetAd.Builder()
                .setPosition(splashActivity.adPosition)
                .setShowListener(new SplashShowListener(splashActivity))
                .create();
        ad.showSplashAd(container);
    }
}
