// Stand-in for the Pangle (ByteDance ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's onError callback.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private String id;
    private String name;

    public FilterWord() {
    }

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
