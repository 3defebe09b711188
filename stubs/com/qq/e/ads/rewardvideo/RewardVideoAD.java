// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.NoFill;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        NoFill.post(() -> listener.onError(AdError.noAd()));
    }

    public void showAD() {
        NoFill.post(() -> listener.onError(AdError.noAd()));
    }
}
