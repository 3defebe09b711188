/*
 * A Runnable that initializes the ad manager with the application context of the given context and
 * then logs the ad SDK's version through LogUtil.
 */
package app.base.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;

import qcom.common.util.LogUtil;

public final class AdSdkInitializer implements Runnable {
    public final Context context;

    @Override // java.lang.Runnable
    public final void run() {
        TTAdManagerHolder.init(this.context.getApplicationContext());
        LogUtil.d("穿山甲版本号：" + TTAdSdk.getAdManager().getSDKVersion());
    }

    public AdSdkInitializer(Context context) {
        this.context = context;
    }
}
