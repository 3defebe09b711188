/*
 * Starts the Pangle SDK with the byte_dance app id from IDRepository and the app's label as its
 * name. sInit turns true only in the SDK's success callback, which banner loads check before
 * requesting ads.
 */
package com.pridelor.adlibrary.bytedance;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pridelor.adlibrary.IDRepository;
import com.pridelor.adlibrary.QAdSdk;

import qcom.common.util.LogUtil;

/**
 * Sets up the Pangle SDK once, with the app id from IDRepository.
 */
public class TTAdManagerHolder {

    /** True once the SDK reported a successful start. */
    public static volatile boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // sInit stays false until the callback runs, so a call made before then starts another
        // init.
        if (sInit) {
            return;
        }
        String appId = new IDRepository().getAppId(context, IDRepository.BYTE_DANCE);
        // getAppId gives "" when nothing is stored, so no init happens and sInit stays false.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.d("穿山甲appId为空，不初始化");
            return;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .appName(String.valueOf(label))
                .debug(QAdSdk.isDebug)
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // Written from the SDK callback, so the field is volatile for the threads that
                // read it.
                sInit = true;
                LogUtil.d("穿山甲初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                sInit = false;
                LogUtil.d("穿山甲初始化失败 " + code + " " + msg);
            }
        });
    }
}
