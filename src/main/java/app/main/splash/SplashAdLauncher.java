/*
 * Throttles splash ads. An ad is loaded only when more than the given interval, in seconds, has
 * passed since laststart, and a successful load opens the given activity with the ad position as
 * an extra. The start time is saved in MMKV, and LauncherHolder exposes one shared instance.
 */
package app.main.splash;

import android.content.Context;
import android.content.Intent;

import com.pridelor.adlibrary.QNetAd;
import com.tencent.mmkv.MMKV;

public class SplashAdLauncher {

    public SplashAdLauncher(SplashLoadListener loadListener) {
    }

    public interface LaunchCallback {
        void onLoadFailed();
        void loadSuccess();
    }

    public boolean showSplashAd(Context context, int adPosition, Class<?> home, long laststart, int interval, LaunchCallback callback) {
        long diffMs = System.currentTimeMillis() - laststart;
        // Integer division truncates: with interval 5, a gap of 5999 ms gives 5 and is rejected,
        // while 6000 ms gives 6 and passes.
        if (diffMs / 1000 > interval) {
            long currentTimestamp = System.currentTimeMillis();
            // The time is saved before loading begins, so a load that later fails still counts
            // against the interval.
            MMKV.defaultMMKV().encode("show_ad_last_time", currentTimestamp);
            QNetAd ad = new QNetAd.Builder()
                    .setPosition(adPosition)
                    .setLoadListener(new QNetAd.OnQNetAdLoadListener() {
                        @Override
                        public void loadError(int errorCode, String errorMessage) {
                            // The callback may be null, as launch passes it, so each use is
                            // guarded.
                            if (callback != null)
                                callback.onLoadFailed();
                        }

                        @Override
                        public void loadSuccess() {
                            // 通知回调后打开开屏页
                            if (callback != null)
                                callback.loadSuccess();
                            // The opened splash reads this extra in onCreate, so the key must
                            // match the one BaseSplashActivity reads.
                            Intent intent = new Intent(context, home);
                            intent.putExtra("adPosition", adPosition);
                            context.startActivity(intent);
                        }
                    })
                    .create();
            ad.loadSplashAd(context);
            // True means only that a load was started; success or failure arrives later through
            // the listener.
            return true;
        }
        return false;
    }

    public boolean launch(Context context, int adPosition, Class<?> home, long laststart, int interval) {
        // True only when the interval allowed an ad and its load started.
        return this.showSplashAd(context, adPosition, home, laststart, interval, null);
    }

    public static class LauncherHolder {
        public static final SplashAdLauncher INSTANCE = new SplashAdLauncher(null);
    }
}
