// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.NoFill;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        NoFill.post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void fetchAndShowIn(ViewGroup container) {
        NoFill.post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void showAd(ViewGroup container) {
        NoFill.post(() -> listener.onNoAD(AdError.noAd()));
    }
}
