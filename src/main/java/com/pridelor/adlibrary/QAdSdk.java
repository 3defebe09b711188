/*
 * Process-wide entry point of the ad SDK, held as a lazily created singleton through a holder
 * class. init must receive the Application context; it resolves the channel from the argument or
 * else the QNET_CHANNEL manifest meta-data, then initializes the ID store, the common toolkit, the
 * SDK and the floating ad UI in that order. Later calls refresh the config through AdNet, read the
 * show-ad switch from QnCacheData and start third-party ad SDKs. The registered OnInitCallback
 * receives each config result produced by AdNet.
 */
package com.pridelor.adlibrary;

import app.base.ad.AdSdkInitializer;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.ui.FloatingUI;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;

import qcom.common.QCommonSdk;
import qcom.common.util.AppUtil;
import qcom.common.util.LogUtil;

public class QAdSdk {

    /**
     * Application context stored by init for static access.
     */
    public static Context sContext;

    public static boolean isDebug = false;

    private OnInitCallback callback;

    public static String sGdtAppId = "";


    public static QAdSdk getInstance() {
        return QAdSdk.SingleInstanceHolder.INSTANCE;
    }

    public OnInitCallback getCallback() {
        return callback;
    }

    public static class SingleInstanceHolder {
        private static final QAdSdk INSTANCE = new QAdSdk();

        private SingleInstanceHolder() {
        }
    }

    private QAdSdk() {
    }


    /**
     * Channel name resolved by init; initGDTSDK reuses it and falls back to the meta-data itself
     * when it is empty.
     */
    public static String appChannel;

    public void init(Context context) {
        init(context, "") ;
    }


    public void init(Context context, String channel) {
        sContext = context;
        // Any non-Application context is rejected with IllegalArgumentException.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("context must application");
        }
        appChannel = channel;
        // A null or empty channel argument falls back to the QNET_CHANNEL meta-data value.
        if(TextUtils.isEmpty(appChannel)){
            appChannel = AppUtil.getMetaDataAsString((Application) sContext, "QNET_CHANNEL");
        }
        IDRepository idRepository = new IDRepository();
        idRepository.init(sContext);

        // 初始化工具类
        QCommonSdk.getInstance().init(context, "120", appChannel);
        // 初始化sdk
        QnSdkInit.init(sContext);
        QCommonSdk.getInstance().initX5(context);

        //初始化浮窗广告
        FloatingUI.getInstance().init(context);
    }




    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setCallback(OnInitCallback callback) {
        this.callback = callback;
    }

    /**
     * Re-requests only the config, skipping the advertiser-ID step; results reach only the
     * registered callback, since this AdNet has no listener.
     */
    public void updateAdConfig(){
        AdNet adNet = new AdNet() ;
        adNet.getConfig();
    }


    /**
     * 广告是否展示开关
     */
    public boolean isShowAd(){
        return QnCacheData.getInstance().isShowAd();
    }

    /**
     * 优量汇广告初始化
     */
    public void initGDTSDK(Context context) {
        // Skipped when the manager is already initialized; an empty stored app ID also leaves it
        // uninitialized.
        if (!GDTADManager.getInstance().isInitialized()) {
            // 优量汇广告ID
            IDRepository idRepository = new IDRepository() ;
            String gdtAppId = idRepository.getAppId(context, "tencent_you_liang_hui");
            LogUtil.d("优量汇appId:" + gdtAppId);
            if (!TextUtils.isEmpty(gdtAppId)) {
                sGdtAppId = gdtAppId;
                GDTADManager.getInstance().initWith(context.getApplicationContext(), gdtAppId);

                // QNET_CHANNEL 渠道统计
                String channelId = appChannel;
                if(TextUtils.isEmpty(channelId)){
                    channelId = AppUtil.getMetaDataAsString((Application) context.getApplicationContext(), "QNET_CHANNEL"); ;
                }
                if (!TextUtils.isEmpty(channelId)) {
                    // Each known channel name maps to a fixed channel code, any other non-empty
                    // name gets 999, and an empty channel leaves the setting untouched.
                    switch (channelId) {
                        case "cn_tencent": GlobalSetting.setChannel(9);break;
                        case "cn_huawei": GlobalSetting.setChannel(8);break;
                        case "cn_vivo": GlobalSetting.setChannel(7);break;
                        case "cn_oppo": GlobalSetting.setChannel(6);break;
                        case "cn_mi": GlobalSetting.setChannel(10);break;
                        default:
                            // 其他
                            GlobalSetting.setChannel(999);
                            break;
                    }

                }

                LogUtil.d("优量汇初始化成功");
            }
        }
    }

    /**
     * 初始化穿山甲sdk
     */
    public void initTTAdSdk(Context context) {
        final Context cxt = context;
        // Posting to the main looper runs the initializer later on the main thread, even when this
        // method is called from a background thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AdSdkInitializer(cxt));
    }


    /**
     * 配置变化回调
     */
    public interface OnInitCallback {
        /**
         * Receives the new config, or null when the config request fails.
         */
        void onConfigChange(AdConfigData response);
    }

}
