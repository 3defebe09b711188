/*
 * Runs the load and show of splash and reward video ads through the TT and GDT SDKs, with one
 * Request per load or show. A Request looks up the network's placement id and loads through that
 * network's SDK. On a failure it switches once to the other network before telling its listeners.
 * Loads from loadAd have no show listener, so their ad is kept in a per-slot map. A later showAd
 * takes that ad out and shows it, or loads a new one when the slot has none.
 */
package com.pridelor.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;
import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.report.QNetAdReport;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import qcom.common.util.LogUtil;

/**
 * Loads and shows the network ads that have a load step: splash and reward video, from Pangle
 * (byte_dance) or GDT (tencent_you_liang_hui). A failed network gets one retry on the other one;
 * then the listener hears the error. A load without a place to show keeps the ad for the slot's
 * next show.
 */
public class AdManager {

    /**
     * Splash load timeout handed to both SDKs, in milliseconds.
     */
    private static final int SPLASH_TIMEOUT = 3000;

    /**
     * At most one loaded, not yet shown ad per slot id: a TTSplashAd, a TTRewardVideoAd, or a
     * GdtSplash or GdtReward holder.
     */
    private final Map<String, Object> mCache = new HashMap<>();

    public static AdManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AdManager INSTANCE = new AdManager();
    }

    private AdManager() {
    }

    /**
     * The three map accessors synchronize on the singleton, so checks, takes and keeps see one
     * consistent map.
     */
    public synchronized boolean hasCache(String adSlotId) {
        return mCache.containsKey(adSlotId);
    }

    /**
     * Removing means a kept ad is shown at most once.
     */
    private synchronized Object take(String adSlotId) {
        return mCache.remove(adSlotId);
    }

    /**
     * A newer ad for the same slot replaces the kept one.
     */
    private synchronized void keep(String adSlotId, Object ad) {
        mCache.put(adSlotId, ad);
    }

    public void loadAd(Context context, String advertiseName, String adSlotId, AdConfigData.AdType adType, boolean hasCache, QNetAd.OnQNetAdLoadListener listener) {
        // Both the caller's flag and a live check must hold; if the kept ad was taken after the
        // flag was computed, a fresh load runs instead.
        if (hasCache && hasCache(adSlotId)) {
            if (listener != null) {
                listener.loadSuccess();
            }
            return;
        }
        // With no container and no show listener, the loaded ad ends up kept rather than shown.
        new Request(context, null, adSlotId, advertiseName, adType, listener, null).attempt();
    }

    /** Splash: shows the slot's kept ad in the container, or loads one and shows it. */
    public void showAd(ViewGroup container, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache, QNetAd.OnQNetAdShowListener listener) {
        Request request = new Request(container.getContext(), container, adSlotId, advertiseName, adType, null, listener);
        // A kept ad is shown at once without loading; otherwise the Request loads and, having a
        // show listener, shows what it gets.
        Object kept = take(adSlotId);
        if (kept != null) {
            request.show(kept);
        } else {
            request.attempt();
        }
    }

    /** Reward video: plays the slot's kept ad, or loads one and plays it. */
    public void showAd(Context context, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache, QNetAd.OnQNetAdShowListener listener) {
        // Same as the splash overload but with no container; the context must be an Activity for a
        // TT reward ad to play.
        Request request = new Request(context, null, adSlotId, advertiseName, adType, null, listener);
        Object kept = take(adSlotId);
        if (kept != null) {
            request.show(kept);
        } else {
            request.attempt();
        }
    }

    /** One load (and maybe show) of a slot, through its network fallbacks. */
    private final class Request {
        private final Context context;
        private final ViewGroup container;
        private final String adSlotId;
        private final AdConfigData.AdType adType;
        private final QNetAd.OnQNetAdLoadListener loadListener;
        private final QNetAd.OnQNetAdShowListener showListener;
        /**
         * Reward versus splash is decided by the slot id alone: ids starting with reward_video
         * take the reward path, and anything else takes the splash path.
         */
        private final boolean reward;
        private String advertiseName;
        private int retryCount;
        /**
         * Made fresh by each attempt, so reports are filed under the network being tried.
         */
        private QNetAdReport report;

        Request(Context context, ViewGroup container, String adSlotId, String advertiseName, AdConfigData.AdType adType, QNetAd.OnQNetAdLoadListener loadListener, QNetAd.OnQNetAdShowListener showListener) {
            this.context = context;
            this.container = container;
            this.adSlotId = adSlotId;
            this.advertiseName = advertiseName;
            this.adType = adType;
            this.loadListener = loadListener;
            this.showListener = showListener;
            this.reward = adSlotId != null && adSlotId.startsWith("reward_video");
        }

        /**
         * A show listener marks a request that must show its ad; without one, the ad is kept.
         */
        private boolean showNow() {
            return showListener != null;
        }

        void attempt() {
            report = new QNetAdReport(adSlotId, advertiseName, adType == null ? null : adType.name);
            // The placement id depends on both network and slot. An empty id fails with 8000,
            // which also triggers the switch to the other network.
            String posId = new IDRepository().getPosId(context, advertiseName, adSlotId);
            LogUtil.d(advertiseName + " " + adSlotId + " posId:" + posId);
            if (TextUtils.isEmpty(posId)) {
                failure(8000, "该广告位id为空");
            } else if (IDRepository.TENCENT.equals(advertiseName)) {
                loadTencent(posId);
            } else {
                // Any name other than the GDT one uses the TT SDK.
                loadTT(posId);
            }
        }

        private void loadTT(String posId) {
            // An uninitialized SDK gets its initialization started, but this attempt still fails
            // with 8003, which moves on to the retry.
            if (!TTAdManagerHolder.sInit) {
                QAdSdk.getInstance().initTTAdSdk(context);
                failure(8003, "csj isInit is false");
                return;
            }
            TTAdNative adNative = TTAdManagerHolder.get().createAdNative(context);
            // Asks for a single ad, accepting images of 1080 by 1920.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            if (reward) {
                adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        failure(code, message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        loaded(ad);
                    }

                    @Override
                    public void onRewardVideoCached() {
                        LogUtil.d("激励视频缓存完成");
                    }
                });
            } else {
                adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        failure(code, message);
                    }

                    @Override
                    public void onTimeout() {
                        // A TT timeout gets its own code, 5002, and goes through the same failure
                        // path.
                        failure(5002, "开屏广告加载超时");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        loaded(ad);
                    }
                }, SPLASH_TIMEOUT);
            }
        }

        private void loadTencent(String posId) {
            // Same pattern as loadTT: start initialization, fail with 8004, and let the retry use
            // the other network.
            if (!GDTADManager.getInstance().isInitialized()) {
                QAdSdk.getInstance().initGDTSDK(context);
                failure(8004, "gdt not init");
                return;
            }
            if (reward) {
                // The holder is the SDK listener and carries the request, so callbacks reach
                // whichever request it currently points to.
                GdtReward holder = new GdtReward(this);
                holder.ad = new RewardVideoAD(context, posId, holder);
                holder.ad.loadAD();
            } else {
                GdtSplash holder = new GdtSplash(this);
                holder.ad = new SplashAD(context, posId, holder, SPLASH_TIMEOUT);
                // With a container, the GDT splash is fetched and shown in one step, and showing
                // is set first so onADLoaded does not also pass it to loaded. Without a container
                // it is only fetched, and onADLoaded hands the holder to loaded for keeping.
                if (container != null) {
                    holder.showing = true;
                    holder.ad.fetchAndShowIn(container);
                } else {
                    holder.ad.fetchAdOnly();
                }
            }
        }

        void failure(int code, String message) {
            LogUtil.d(advertiseName + " " + adSlotId + " 加载失败 " + code + " " + message);
            report.uploadError(code, message);
            // One retry: with retryCount at 0 the request flips the network and attempts again,
            // and a second failure reaches the listeners. An error report is uploaded for both
            // failures.
            if (retryCount < 1) {
                retryCount++;
                // The GDT name becomes the TT name, and any other name becomes the GDT name.
                advertiseName = IDRepository.TENCENT.equals(advertiseName) ? IDRepository.BYTE_DANCE : IDRepository.TENCENT;
                attempt();
                return;
            }
            // Every listener this request has is told.
            if (loadListener != null) {
                loadListener.loadError(code, message);
            }
            if (showListener != null) {
                showListener.showError(code, message);
            }
        }

        void loaded(Object ad) {
            // Load success is reported under the network that actually delivered the ad.
            report.loadAdSuccess();
            if (showNow()) {
                show(ad);
            } else {
                keep(adSlotId, ad);
                if (loadListener != null) {
                    loadListener.loadSuccess();
                }
            }
        }

        void show(Object ad) {
            // A request that shows a kept ad never ran attempt, so its report is created here.
            if (report == null) {
                report = new QNetAdReport(adSlotId, advertiseName, adType == null ? null : adType.name);
            }
            // The ad's type decides the path; a kept ad can be any of the four kinds, from either
            // network.
            if (ad instanceof TTSplashAd) {
                TTSplashAd splashAd = (TTSplashAd) ad;
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        report.onClickAdContent();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        shown();
                    }

                    @Override
                    public void onAdSkip() {
                        skipped();
                    }

                    @Override
                    public void onAdTimeOver() {
                        closed();
                    }
                });
                container.removeAllViews();
                container.addView(splashAd.getSplashView());
            } else if (ad instanceof GdtSplash) {
                GdtSplash holder = (GdtSplash) ad;
                // Repointing the holder makes the GDT callbacks during the show reach this
                // request, whose show listener is set, instead of the one that loaded it.
                holder.request = this;
                // Marks the holder as showing, so onADLoaded from here on does not call loaded.
                holder.showing = true;
                holder.ad.showAd(container);
            } else if (ad instanceof TTRewardVideoAd) {
                TTRewardVideoAd rewardAd = (TTRewardVideoAd) ad;
                rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        shown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        report.onClickAdContent();
                    }

                    @Override
                    public void onAdClose() {
                        closed();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.d("激励视频播放完成");
                    }

                    @Override
                    public void onVideoError() {
                        failure(5003, "激励视频播放出错");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.d("激励视频奖励:" + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        report.onClickAdSkip();
                        if (showListener != null) {
                            showListener.adSkip();
                        }
                    }
                });
                // Throws ClassCastException unless the request's context is an Activity.
                rewardAd.showRewardVideoAd((Activity) context);
            } else if (ad instanceof GdtReward) {
                GdtReward holder = (GdtReward) ad;
                holder.request = this;
                holder.ad.showAD();
            }
        }

        /**
         * Reports exposure and calls showSuccess; the show or exposure callbacks of both networks
         * land here.
         */
        void shown() {
            report.showAdSuccess();
            if (showListener != null) {
                showListener.showSuccess();
            }
        }

        /**
         * A skip reports the skip and then also closes, so the listener hears adSkip followed by
         * adClose.
         */
        void skipped() {
            report.onClickAdSkip();
            if (showListener != null) {
                showListener.adSkip();
                showListener.adClose();
            }
        }

        /**
         * Reached on timeout, dismissal or close; reports the page as destroyed.
         */
        void closed() {
            report.onPageDestroy();
            if (showListener != null) {
                showListener.adClose();
            }
        }
    }

    /** A GDT splash and the request it currently answers. */
    private static final class GdtSplash implements SplashADListener {
        SplashAD ad;
        Request request;
        /**
         * True while the splash is shown or being fetched for showing, which suppresses the keep
         * path in onADLoaded.
         */
        boolean showing;

        GdtSplash(Request request) {
            this.request = request;
        }

        @Override
        public void onADDismissed() {
            request.closed();
        }

        @Override
        public void onNoAD(AdError error) {
            // Getting no ad from GDT counts as a load failure, with the SDK's own code and
            // message.
            request.failure(error.getErrorCode(), error.getErrorMsg());
        }

        @Override
        public void onADPresent() {
            LogUtil.d("优量汇开屏展示");
        }

        @Override
        public void onADClicked() {
            request.report.onClickAdContent();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADExposure() {
            request.shown();
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            // Only a fetch-only splash reaches loaded; a fetch-and-show one is displayed by the
            // SDK itself.
            if (!showing) {
                request.loaded(this);
            }
        }
    }

    /** A GDT reward video and the request it currently answers. */
    private static final class GdtReward implements RewardVideoADListener {
        RewardVideoAD ad;
        Request request;

        GdtReward(Request request) {
            this.request = request;
        }

        @Override
        public void onADLoad() {
            // Unlike the splash holder there is no showing flag: every load goes to loaded, which
            // either shows the ad or keeps it.
            request.loaded(this);
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADExpose() {
            request.shown();
        }

        @Override
        public void onReward(Map<String, Object> map) {
            LogUtil.d("激励视频奖励");
        }

        @Override
        public void onADClick() {
            request.report.onClickAdContent();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            request.closed();
        }

        @Override
        public void onError(AdError error) {
            request.failure(error.getErrorCode(), error.getErrorMsg());
        }
    }
}
