// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.NoFill;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.post(() -> listener.onNoAD(AdError.noAd()));
    }

    public void destroy() {
    }
}
