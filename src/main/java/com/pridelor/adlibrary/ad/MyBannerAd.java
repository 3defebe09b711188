/*
 * Shows a network banner in a caller's container, choosing Pangle or GDT by advertiseName. Each
 * load path first calls reset on its network, which gives it a fresh report, and then reads that
 * network's position id. Every failure (empty id, SDK not started, load error, no ad, render
 * error) goes to the other network's reload method, which switches advertiseName and calls show
 * again. The retryCount shared with BaseAd caps this at three attempts. For example, with Pangle
 * first: Pangle fails, then GDT fails, then Pangle fails, and loadError reaches the listeners.
 * retryCount is not reset here, so a later show on the same object gets only the retries that are
 * left.
 */
package com.pridelor.adlibrary.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pridelor.adlibrary.QAdSdk;
import com.pridelor.adlibrary.base.BaseAd;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;
import com.pridelor.adlibrary.data.AdConfigData;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

import qcom.common.util.LogUtil;

/**
 * Network banner: Pangle's express banner or GDT's unified banner, each falling back to the other
 * (two retries in all, as the native express ad does) before the show listener hears the error.
 */
public class MyBannerAd extends BaseAd {

    private Activity mActivity;
    private ViewGroup mBannerContainer;

    public MyBannerAd(String name, String posId, AdConfigData.AdType adType, boolean hasCache) {
        super(name, posId, adType, hasCache);
    }

    public void show(Activity activity, ViewGroup bannerContainer) {
        // Kept in fields so that the retries launched from callbacks can call show again with the
        // same activity and container.
        mActivity = activity;
        mBannerContainer = bannerContainer;
        // Only this exact name picks GDT; any other name, null included, goes to Pangle.
        if ("tencent_you_liang_hui".equals(advertiseName)) {
            loadTencent();
        } else {
            loadTT();
        }
    }

    private void loadTT() {
        resetTT();
        final String codeId = getPosId(mActivity);
        LogUtil.d("穿山甲Banner广告位id:" + codeId);
        if (TextUtils.isEmpty(codeId)) {
            reloadTencent(8000, "该广告位id为空");
            return;
        }
        // The SDK start is only requested here. This attempt still falls back at once and uses up
        // a retry, so Pangle can serve a later attempt only if its start has finished by then.
        if (!TTAdManagerHolder.sInit) {
            QAdSdk.getInstance().initTTAdSdk(mActivity);
            reloadTencent(8003, "csj isInit is false");
            return;
        }
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        // The size is in dp and keeps a 6.4:1 ratio: on a 360dp-wide screen the banner asks for
        // 360 by 56.25.
        float widthDp = dm.widthPixels / dm.density;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, widthDp / 6.4f)
                .build();
        TTAdManagerHolder.get().createAdNative(mActivity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The error is uploaded under the current network, with the code id in the
                // message, before the switch.
                loadTTAdFailure(mActivity, code, message, codeId);
                reloadTencent(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    reloadTencent(5000, "没有广告");
                    return;
                }
                // A load is reported as soon as an ad arrives, before it renders or shows.
                loadAdSuccess();
                TTNativeExpressAd ad = ads.get(0);
                // The rotation interval is in milliseconds, so this is 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        adClose();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        onClickAdContent();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showAdSuccess(mActivity);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is uploaded, the ad is destroyed and the next attempt
                        // uses GDT.
                        loadAdFailure(code, msg);
                        ad.destroy();
                        reloadTencent(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view is added only once rendering succeeds, replacing any earlier
                        // banner in the container.
                        mBannerContainer.removeAllViews();
                        mBannerContainer.addView(view);
                    }
                });
                ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Choosing a dislike reason counts as a close: the close event is
                        // reported, the view is removed and the ad is destroyed.
                        adClose();
                        mBannerContainer.removeAllViews();
                        ad.destroy();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Rendering ends in either onRenderSuccess or onRenderFail above.
                ad.render();
            }
        });
    }

    private void loadTencent() {
        resetTencent();
        final String posId = getPosId(mActivity);
        LogUtil.d("优量汇Banner广告位id:" + posId);
        if (TextUtils.isEmpty(posId)) {
            reloadTT(8000, "该广告位id为空");
            return;
        }
        if (!GDTADManager.getInstance().isInitialized()) {
            QAdSdk.getInstance().initGDTSDK(mActivity);
            reloadTT(8004, "gdt not init");
            return;
        }
        // The one-slot array lets the listener reach the view created in the same statement, which
        // an anonymous class can't do through the variable itself.
        final UnifiedBannerView[] holder = new UnifiedBannerView[1];
        holder[0] = new UnifiedBannerView(mActivity, posId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // The failed view is removed and destroyed before the Pangle attempt, so it
                // doesn't stay in the container.
                loadTencentAdFailure(mActivity, error.getErrorCode(), error.getErrorMsg(), posId);
                mBannerContainer.removeView(holder[0]);
                holder[0].destroy();
                reloadTT(error.getErrorCode(), error.getErrorMsg());
            }

            @Override
            public void onADReceive() {
                loadAdSuccess();
            }

            @Override
            public void onADExposure() {
                showAdSuccess(mActivity);
            }

            @Override
            public void onADClosed() {
                mBannerContainer.removeAllViews();
                holder[0].destroy();
                adClose();
            }

            @Override
            public void onADClicked() {
                onClickAdContent();
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // Unlike the Pangle path, the GDT view goes into the container before loadAD, and the
        // later callbacks act on it in place.
        mBannerContainer.removeAllViews();
        mBannerContainer.addView(holder[0]);
        holder[0].loadAD();
    }

    /**
     * show then calls loadTencent, whose resetTencent sets the name again and starts a new report.
     */
    private void reloadTencent(int code, String msg) {
        if (retryCount < 2) {
            advertiseName = "tencent_you_liang_hui";
            retryCount++;
            show(mActivity, mBannerContainer);
        } else {
            loadError(code, msg);
        }
    }

    private void reloadTT(int code, String msg) {
        if (retryCount < 2) {
            advertiseName = "byte_dance";
            retryCount++;
            show(mActivity, mBannerContainer);
        } else {
            loadError(code, msg);
        }
    }
}
