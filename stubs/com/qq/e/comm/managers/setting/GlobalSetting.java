// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private static int channel;

    public static void setChannel(int c) {
        channel = c;
    }

    public static int getChannel() {
        return channel;
    }
}
