/*
 * Adapter that passes each QNetAd show event (close, skip, error or success) to the matching
 * abstract method of the BaseSplashActivity it was built with.
 */
package app.main.splash;

import com.pridelor.adlibrary.QNetAd;

public class SplashShowListener implements QNetAd.OnQNetAdShowListener {
    public final BaseSplashActivity activity;

    public SplashShowListener(BaseSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void adClose() {
        activity.onAdClosed();
    }

    @Override
    public void adSkip() {
        activity.onAdSkipped();
    }

    @Override
    public void showError(int code, String msg) {
        activity.onShowError(code,msg);
    }

    @Override
    public void showSuccess() {
        activity.onShowSuccess();
    }

}
