/*
 * Loads one template (express) ad from either the TT SDK (bytedance openadsdk) or the GDT SDK into
 * a container supplied by the caller, and switches to the other network when loading, rendering or
 * setup fails. show stores the Activity, container and width in fields that both load paths and
 * every later callback read, then dispatches on advertiseName. Each failure path calls
 * reloadTencent or reloadTT, which flips advertiseName, increments retryCount and calls show
 * again, so the two networks alternate until the retry limit turns the failure into loadError.
 * Success paths report loadAdSuccess, place the rendered view in the container, and forward
 * exposure, click and close events to the BaseAd reporting methods.
 */
package com.pridelor.adlibrary.ad;

import app.common.helper.util.AppUtils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pridelor.adlibrary.QAdSdk;
import com.pridelor.adlibrary.base.BaseAd;
import com.pridelor.adlibrary.bytedance.DislikeDialog;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;
import com.pridelor.adlibrary.data.AdConfigData;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;

import qcom.common.util.LogUtil;

public class MyNativeExpressAd extends BaseAd {
    /**
     * These three fields are set on every show call and read by the retry methods, which pass them
     * back to show unchanged.
     */
    private Activity mActivity;
    private ViewGroup mNativeContainer;
    /**
     * The TT path passes this as the accepted express-view width, with height 0. The GDT path does
     * not use it and asks for full width instead.
     */
    private int mAdWidth;   // 广告宽度
    public MyNativeExpressAd(String name, String posId, AdConfigData.AdType adType, boolean isNative) {
        super(name, posId, adType, isNative);
    }

    /**
     * Any name other than the GDT one, including "byte_dance" set by reloadTT, takes the TT path.
     */
    public void show(Activity activity, ViewGroup nativeContainer, int width) {
        mActivity = activity;
        mNativeContainer = nativeContainer;
        mAdWidth = width;
        if (advertiseName.equals("tencent_you_liang_hui")) {
            loadTencent();
        } else { // 默认字节
            loadTT();
        }
    }

    private void loadTT() {
        resetTT();
        String countryCode = "loadTTSplashAd";
        LogUtil.d(countryCode);
        final String codeId = getPosId(mActivity);
        LogUtil.d("穿山甲Native广告位id:" + codeId);
        // An empty slot id counts as a failure and falls over to GDT with code 8000.
        if (TextUtils.isEmpty(codeId)) {
            reloadTencent(8000,"该广告位id为空");
            return;
        }
        float expressViewAcceptedWidth = mAdWidth;
        float expressViewAcceptedHeight = 0;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight) //期望模板广告view的size
                .build();
        // If the TT SDK is not initialised, initialisation is started and this attempt falls over
        // to GDT at once with code 8003 instead of waiting.
        if (TTAdManagerHolder.sInit) {
            TTAdManagerHolder.get().createAdNative(mActivity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    LogUtil.d("loadTT onError:" + code + message);
                    // The failure is recorded together with the slot id before falling over, so
                    // each network's error is reported on its own.
                    loadTTAdFailure(mActivity, code, message, codeId);
                    reloadTencent(code, message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    LogUtil.d("onNativeExpressAdLoad");
                    // An empty or null result falls over to GDT with code 5000.
                    if (ads == null || ads.size() == 0) {
                        reloadTencent(5000,"没有广告");
                        return;
                    }

                    // loadAdSuccess fires as soon as an ad arrives, before rendering. A later
                    // render failure is reported separately through loadAdFailure.
                    loadAdSuccess();

                    // Only the first ad is used, which matches setAdCount(1).
                    TTNativeExpressAd ttAd = ads.get(0);
                    bindAdListener(ttAd);
                    // Stamped just before rendering so that the render callbacks can log the
                    // elapsed milliseconds.
                    startTime = System.currentTimeMillis();
                    showTT(ttAd);
                    LogUtil.d("load success!");
                }
            });
        } else { // 穿山甲Sdk 未初始化
            QAdSdk.getInstance().initTTAdSdk(mActivity);
            reloadTencent(8003, "csj isInit is false");
        }
    }

    /**
     * Uses the SDK's own dislike style. A download listener is attached only to ads whose
     * interaction type is a download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new ByteDanceAppDownloadListener());
    }

    /**
     * With customStyle true, a DislikeDialog is built from the ad's filter words, and dislike is
     * skipped entirely when there are none. Otherwise the SDK's own dislike callback is
     * registered. In both cases choosing a reason closes the ad, empties the container and
     * destroys the ad.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getDislikeInfo().getFilterWords();
            PersonalizationPrompt personalizationPrompt = ad.getDislikeInfo().getPersonalizationPrompt();
            if (words == null || words.isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(mActivity, words, personalizationPrompt);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    LogUtil.d("点击 " + filterWord.getName());
                    adClose();
                    mNativeContainer.removeAllViews();
                    ad.destroy();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                LogUtil.d("点击 " + value);
                adClose();
                mNativeContainer.removeAllViews();
                ad.destroy();
            }

            @Override
            public void onCancel() {
                LogUtil.d("点击取消 ");
            }
        });
    }

    /**
     * Millisecond timestamp of the last TT load, used only in log lines.
     */
    private long startTime = 0;

    private void showTT(final TTNativeExpressAd ttAd) {
        // render and the container changes run on the main thread through this post, whatever
        // thread delivered the load callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ttAd.render();
                ttAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        LogUtil.d("showTT onAdDismiss");
                        adClose();
                        ttAd.destroy();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtil.e("ExpressView render suc:" + (System.currentTimeMillis() - startTime));
                        LogUtil.d("渲染成功");
                        // Replaces anything already in the container, such as a previous ad's
                        // view.
                        mNativeContainer.removeAllViews();
                        mNativeContainer.addView(view);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtil.e("showTT ExpressView render fail:" + (System.currentTimeMillis() - startTime));
                        // A render failure is reported, the ad is destroyed, and loading then
                        // falls over to GDT with the SDK's code and message.
                        loadAdFailure(code, msg);
                        ttAd.destroy();
                        reloadTencent(code, msg);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtil.d("showTT 广告展示");
                        showAdSuccess(mActivity);
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtil.d("showTT 广告被点击");
                        onClickAdContent();
                    }
                });
            }
        });
    }

    private void loadTencent() {
        resetTencent();
        final String posId = getPosId(mActivity);
        LogUtil.d("loadTecentNativeExpressAd posId:" + posId);
        // An empty position id falls over to TT with code 8000.
        if (TextUtils.isEmpty(posId)) {
            reloadTT(8000,"该广告位id为空");
            return;
        }
        boolean init = GDTADManager.getInstance().isInitialized();
        // If the GDT SDK is not initialised, initialisation is started and this attempt falls over
        // to TT with code 8004.
        if (!init) {
            QAdSdk.getInstance().initGDTSDK(mActivity);
            reloadTT(8004,"gdt not init");
            return;
        }
        ADSize adSize;
        // Full width and automatic height, so mAdWidth plays no part on this path.
        adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mActivity, adSize, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtil.i("onADLoaded: " + list.size());
                loadAdSuccess();
                NativeExpressADView nativeExpressADView = list.get(0);
                // The media listener is attached only to video-pattern ads, so image ads produce
                // no video logging.
                if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                    nativeExpressADView.setMediaListener(mediaListener);
                }
                // The render result arrives in onRenderSuccess or onRenderFail below, and only
                // success puts the view into the container.
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onRenderFail");
                reloadTT(5001, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onRenderSuccess");
                // Clears the container before adding, so only one ad view is shown.
                if (mNativeContainer.getChildCount() > 0) {
                    mNativeContainer.removeAllViews();
                }
                mNativeContainer.addView(nativeExpressADView);
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADExposure");
                showAdSuccess(mActivity);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADClicked");
                onClickAdContent();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADClosed");
                adClose();
                mNativeContainer.removeAllViews();
                nativeExpressADView.destroy();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                LogUtil.i("onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.i(String.format(Locale.CHINA, "onADError, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
                // The failure is recorded with the position id, then loading falls over to TT with
                // the SDK's own code and message.
                loadTencentAdFailure(mActivity, adError.getErrorCode(), adError.getErrorMsg(), posId);
                reloadTT(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // Requests one ad. Every result arrives through the listener above.
        nativeExpressAD.loadAD(1); // 拉取的广告数量
    }

    /**
     * Shared by every TT failure path. While retryCount is below 2, it switches advertiseName to
     * the GDT name and restarts show with the saved fields. Otherwise it reports a final loadError
     * with this attempt's code and message. For example, if retryCount is 0 at the first show: TT
     * fails and GDT is tried (count 1), GDT fails and TT is tried (count 2), and a third failure
     * ends in loadError.
     */
    private void reloadTencent(int code, String msg) {
        if (retryCount < 2) {
            advertiseName = "tencent_you_liang_hui";
            retryCount++;
            show(mActivity, mNativeContainer, mAdWidth);
        } else {
            loadError(code, msg);
        }
    }

    /**
     * Mirror of reloadTencent for GDT failures. It switches to "byte_dance" and draws on the same
     * retryCount, so the limit covers both networks together.
     */
    private void reloadTT(int code, String msg) {
        if (retryCount < 2) {
            advertiseName = "byte_dance";
            retryCount++;
            show(mActivity, mNativeContainer, mAdWidth);
        } else {
            loadError(code, msg);
        }
    }

    /**
     * Attached only to GDT video ads. It logs video state, and onVideoPageClose also reports
     * adClose.
     */
    private final NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoLoading");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            LogUtil.i("onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogUtil.i("onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtil.i("onVideoPageClose");
            adClose();
        }
    };
    /**
     * Builds "state:S,duration:D,position:P" from the player. It returns null when the ad has no
     * video player, and the log lines then print "null".
     */
    private String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return AppUtils.newBuilder("state:").append(videoPlayer.getVideoState()).append(",")
                    .append("duration:").append(videoPlayer.getDuration()).append(",")
                    .append("position:").append(videoPlayer.getCurrentPosition()).toString();
        }
        return null;
    }
}
