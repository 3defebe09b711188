// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
