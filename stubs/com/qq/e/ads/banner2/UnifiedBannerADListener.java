// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
