// Stand-in for the GDT (Tencent ad network) SDK, which no registry here serves. Called members
// only; no ad is ever filled: each load answers through the SDK's no-ad callback.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {
    public static void e(String msg) {
        Log.e("gdt_ad_mob", String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d("gdt_ad_mob", String.valueOf(msg));
    }
}
