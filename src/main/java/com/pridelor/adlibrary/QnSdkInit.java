/*
 * Starts an AdNet config request and, once it succeeds, starts the GDT and Pangle SDKs before
 * telling the optional listener. A failure only reaches the listener, and no SDK is started then.
 * init is the same call without a listener.
 */
package com.pridelor.adlibrary;

import android.content.Context;

import qcom.common.util.LogUtil;

/**
 * Fetches the ad ids and config, then sets up the ad networks with the ids received.
 */
public final class QnSdkInit {

    private QnSdkInit() {
    }

    public static void init(Context context) {
        initAdInfoFromNet(context, null);
    }

    public static void initAdInfoFromNet(final Context context, final QnSdkInitListener listener) {
        // Only the application context is passed on, so the async callbacks keep no Activity.
        final Context appContext = context.getApplicationContext();
        AdNet adNet = new AdNet();
        adNet.setListener(new AdNet.OnAdNetListener() {
            @Override
            public void onAdNetSuccess() {
                LogUtil.d("广告配置初始化成功");
                // The SDK start calls are made before onInitSuccess, so the listener runs after
                // both have been issued.
                initSdk(appContext);
                if (listener != null) {
                    listener.onInitSuccess();
                }
            }

            @Override
            public void onAdNetError() {
                LogUtil.d("广告配置初始化失败");
                if (listener != null) {
                    listener.onInitError();
                }
            }
        });
        adNet.getAdConfig(appContext);
    }

    private static void initSdk(Context context) {
        QAdSdk.getInstance().initGDTSDK(context);
        QAdSdk.getInstance().initTTAdSdk(context);
    }

    public interface QnSdkInitListener {
        void onInitSuccess();

        void onInitError();
    }
}
