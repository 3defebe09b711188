/*
 * Load listener that starts the given activity with the ad position as an extra once a splash ad
 * loads, and ignores load errors. Its success path matches the anonymous listener in
 * SplashAdLauncher.
 */
package app.main.splash;

import android.content.Context;
import android.content.Intent;

import com.pridelor.adlibrary.QNetAd;

public class SplashLoadListener implements QNetAd.OnQNetAdLoadListener {

    public final Context context;
    public final int adPosition;
    public final Class<?> activityClass;

    public SplashLoadListener(SplashAdLauncher launcher, Context context, int adPosition, Class<?> activityClass) {
        this.context = context;
        this.adPosition = adPosition;
        this.activityClass = activityClass;
    }

    @Override
    public void loadError(int code, String msg) {
    }

    @Override
    public void loadSuccess() {

        Intent intent = new Intent(context, activityClass);
        // If the key differs from the one BaseSplashActivity reads, the splash falls back to
        // position 0.
        intent.putExtra("adPosition", adPosition);
        context.startActivity(intent);
    }
}
