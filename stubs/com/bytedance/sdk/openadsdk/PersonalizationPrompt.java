// Stand-in for the Pangle (ByteDance ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's onError callback.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    private String name;

    public String getName() {
        return name;
    }
}
