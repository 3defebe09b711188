// Stand-in for the Pangle (ByteDance ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's onError callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_LANDING_PAGE = 3;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int INTERACTION_TYPE_DIAL = 5;
}
