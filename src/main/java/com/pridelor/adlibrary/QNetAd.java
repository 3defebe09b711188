/*
 * Public entry point for requesting ad slots. Each load or show call records the slot kind in
 * mAdPosition and any target container, then loadAdConfig checks connectivity, makes sure ad
 * configuration is present (fetching it when the cache is empty) and runs AdFilter. The filter
 * callback routes to loadAd or showAd depending on whether a load or a show was requested. showAd
 * either hands network-backed ads to AdManager or a My*Ad wrapper, or renders configured ads
 * itself as an image banner, envelope image or full-screen envelope page. If configuration cannot
 * be fetched, showAdWhenInitError falls back to fixed slot ids built from the position.
 */
package com.pridelor.adlibrary;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.base.ad.AdListenerDefaults;

import com.pridelor.adlibrary.ad.MyBannerAd;
import com.pridelor.adlibrary.ad.MyNativeAd;
import com.pridelor.adlibrary.ad.MyNativeExpressAd;
import com.pridelor.adlibrary.ad.MyNativeUnifiedAd;
import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.report.QNetAdReport;
import com.pridelor.adlibrary.ui.FloatingUI;
import com.pridelor.adlibrary.ui.RedPaperActivity;
import com.pridelor.adlibrary.util.ToastUtil;
import com.pridelor.adlibrary.util.Validator;
import com.pridelor.adlibrary.view.QNetAdLayout;
import com.pridelor.adlibrary.view.QNetBannerView;
import com.pridelor.adlibrary.view.QNetImageView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import qcom.common.banner.AbsLoopPagerAdapter;
import qcom.common.banner.BannerView;
import qcom.common.util.IdentifierUtil;
import qcom.common.util.LogUtil;
import qcom.common.util.MarketTools;
import qcom.common.web.BrowserActivity;

/**
 * 对外api
 */


public class QNetAd {

    public static final int POSITION_01 = 1;
    public static final int POSITION_02 = 2;
    /**
     * Slot kind string set by the most recent public load or show call; loadAd, showAd and
     * showAdWhenInitError switch on it after the asynchronous filter or init callback, so a later
     * call on the same instance changes which branch runs.
     */
    private String mAdPosition;
    /**
     * Width passed through to the native express ad; only set by showNativeExpress.
     */
    private int mAdWidth;

    /**
     * Target containers, one per slot kind, stored by the matching show method before loading
     * starts and read later in showAd.
     */
    private QNetAdLayout mBannerNativeViewGroup;
    private ViewGroup mNativeViewGroup;
    private final AdManager mAdManager;
    private NativeAdContainer mNativeAdContainer;
    private ViewGroup mBannerViewGroup;
    private ViewGroup mSplashContainer;
    private ViewGroup mEnvelopViewGroup;
    /**
     * Position index used by AdFilter and, on init failure, to build fallback slot ids such as
     * banner_03.
     */
    private final int position;
    private final OnQNetAdShowListener mShowListener;
    private final OnQNetAdLoadListener mLoadListener;

    /**
     * Stores both listeners, either of which may be null, and also hands the show listener to the
     * FloatingUI singleton so its UI can report show events.
     */
    public QNetAd(int position, OnQNetAdLoadListener loadListener, OnQNetAdShowListener showListener) {
        this.position = position;
        mLoadListener = loadListener;
        this.mShowListener = showListener;
        mAdManager = AdManager.getInstance();
        FloatingUI.getInstance().setShowListener(showListener);
    }

    /**
     * Returns true as soon as any network reports the CONNECTED state; a missing connectivity
     * service, an empty list or any exception all yield false.
     */
    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager ==null) return false;
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo.length > 0){
                for (NetworkInfo anInfo:networkInfo)
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
            }
            return false;
        } catch (Exception e) {
            // Failures while querying connectivity are logged and treated as offline rather than
            // thrown to the caller.
            LogUtil.e(e.getMessage());
        }
        return false;
    }

    /**
     * Reports a load failure to the load listener; on the test channel the message is also shown
     * as a long toast so testers can see it on screen.
     */
    private void adLoadError(int code, String message) {
        if ("cn_test".equals(QAdSdk.appChannel))
            ToastUtil.showLongToast(QAdSdk.sContext, message);
        if (mLoadListener != null) {
            mLoadListener.loadError(code, message);
        }
    }

    /**
     * Same as adLoadError but for the show path, going to the show listener's showError.
     */
    private void adShowError(int code, String message) {
        if ("cn_test".equals(QAdSdk.appChannel))
            ToastUtil.showLongToast(QAdSdk.sContext, message);
        if (mShowListener != null)
            mShowListener.showError(code, message);
    }

    /**
     * 广告配置时，进行广告跳转
     */
    private void configableAdClick(final Context context, int id, AdConfigData.AdvertSet advert) {
        // A null link is treated as empty so the contains checks below never throw; an empty link
        // falls through to the listener branch and then stops at the isEmpty check.
        String adLink = advert.adLink == null ? "" : advert.adLink;
        if (adLink.contains("appmarket:")) {
            String[] split1 = adLink.split("//");
            String packageName = split1[1];
            MarketTools.getTools().startMarket(context, packageName);
        } else if (adLink.contains("qnetscheme://com.pridelor.common")) {
            String[] parseUrl = adLink.split("url=");
            Uri parse = Uri.parse(parseUrl[1]);
            Intent intent = new Intent(context, BrowserActivity.class);
            // NEW_TASK is set because the context may not be an Activity here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(parse);
            context.startActivity(intent);
        } else {
            // The show listener gets the first say; returning true means the host app handled the
            // click and no browser is opened.
            boolean isIntercept = mShowListener.adClick(id, adLink);
            if (isIntercept) return;
            if (TextUtils.isEmpty(adLink)) return;
            // Only links that the Validator accepts as URLs are opened in the in-app browser;
            // anything else is silently ignored.
            if (!Validator.containsUrl(adLink)) return;
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri linkUrl = Uri.parse(adLink);
            intent.setData(linkUrl);
            context.startActivity(intent);
        }
    }


    /**
     * Runs the ad filter for the current slot kind and position; isShow decides whether errors go
     * to the load or show listener and whether success goes to loadAd or showAd.
     */
    private void filterAd(final Context context, final boolean isShow) {
        AdFilter adFilter = new AdFilter(context, mAdPosition, position);
        adFilter.setOnFilterListener(new AdFilter.OnFilterListener() {
            @Override
            public void onFilterError(int code, String message) {
                if (!isShow) {
                    adLoadError(code, message);
                } else {
                    adShowError(code, message);
                }
            }

            @Override
            public void onFilterSuccess(boolean isConfigable, List<AdConfigData.AdvertSet> adSet, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache) {
                if (!isShow) {
                    loadAd(context, isConfigable, advert, adSlotId, advertiseName, adType, hasCache);
                } else {
                    showAd(context, isConfigable, adSet, advert, adSlotId, advertiseName, adType, hasCache);
                }
            }
        });
        adFilter.filterAd();
    }

    /**
     * Builds a full-size clickable image for a configured envelope entry and wires its lifecycle
     * events to a QNetAdReport for the slot.
     */
    private void getUploadEntryView(ViewGroup envelopViewGroup, AdConfigData.AdvertSet advertSet, String adSlotId, String advertiseName, String adTypeName) {
        QNetAdReport listenerImplement = new QNetAdReport(adSlotId, advertiseName, adTypeName);
        String adLink = advertSet.adLink;
        String imageUrl = advertSet.imageUrl;
        Context context = envelopViewGroup.getContext();
        if (context == null) {
            adShowError(8001, "activity is destroy");
        }
        // The image view receives both the link and the image URL so it can load the picture and
        // handle taps on its own.
        QNetImageView imageView = new QNetImageView(context);
        imageView.setAdLink(adLink);
        imageView.setImageUrl(imageUrl);
        imageView.setLifeListener(new QNetImageView.OnViewLifeListener() {
            @Override
            public void onLoadSuccess() {
                listenerImplement.loadAdSuccess();
            }

            @Override
            public void onShowSuccess() {
                listenerImplement.showAdSuccess();
            }

            @Override
            public void onClickContent() {
                listenerImplement.onClickAdContent();
            }

            @Override
            public void onDestroy() {
                listenerImplement.onPageDestroy();
            }
        });
        // The view is added first so the parent supplies layout params, which are then widened to
        // fill the container before requestLayout applies them.
        envelopViewGroup.addView(imageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        envelopViewGroup.requestLayout();
    }


    /**
     * Renders configured banner entries as an auto-playing carousel; urls follows list order, so a
     * clicked page index maps straight back to the matching AdvertSet.
     */
    private void initBanner(String adSlotId, String advertiseName, String adTypeName, final List<AdConfigData.AdvertSet> list, final ViewGroup bannerViewGroup) {
        List<String> urls = new ArrayList<>();
        for (AdConfigData.AdvertSet advertSet : list) {
            urls.add(advertSet.imageUrl);
        }
        final QNetAdReport listenerImplement = new QNetAdReport(adSlotId, advertiseName, adTypeName);
        final Context context = bannerViewGroup.getContext();
        // A destroyed Activity cannot host new views, so the banner is abandoned with error 8001
        // before inflation.
        if (context instanceof Activity
                && ((Activity) context).isDestroyed()) {
            adShowError(8001, "activity is destroy");
            return;
        }
        // The layout is looked up by name at runtime and its root is expected to be a
        // QNetBannerView.
        final QNetBannerView banner = (QNetBannerView) View.inflate(context, IdentifierUtil.getLayoutIdentifier(context, "qnet_ad_banner"), null);
        banner.setAdapter(new ImageNormalAdapter(urls, banner));
        banner.setHintGravity(1);
        // Pages advance every 3000 ms; the indicator is given a 12 dp bottom padding, converted to
        // pixels with the system display metrics.
        banner.setPlayDelay(3000);
        banner.setHintPadding(0, 0, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics()));
        banner.setLifeListener(new QNetBannerView.OnViewLifeListener() {
            @Override
            public void onLoadSuccess() {
                listenerImplement.loadAdSuccess();
                if (mLoadListener != null) {
                    mLoadListener.loadSuccess();
                }
            }

            @Override
            public void onShowSuccess() {
                listenerImplement.showAdSuccess();
                // Auto-play is resumed when the banner is shown and paused again on destroy, so
                // the carousel does not keep cycling after its page is gone.
                banner.resume();
                if (mShowListener != null)
                    mShowListener.showSuccess();
            }

            @Override
            public void onClickContent() {
                listenerImplement.onClickAdContent();
            }

            @Override
            public void onDestroy() {
                listenerImplement.onPageDestroy();
                banner.pause();
                if (mShowListener != null)
                    mShowListener.adClose();
            }
        });
        banner.setOnBannerClickListener(position -> onBannerClick(listenerImplement, list, context, position));
        // Existing children are removed so repeated showBanner calls on the same container do not
        // stack banners.
        bannerViewGroup.removeAllViews();
        bannerViewGroup.addView(banner);
    }

    /**
     * Every click is reported, but navigation only happens when a show listener exists, because
     * configableAdClick asks that listener first and would otherwise have no one to ask.
     */
    public void onBannerClick(QNetAdReport listenerImplement, List<AdConfigData.AdvertSet> list, Context context, int position) {
        listenerImplement.onClickAdContent();
        if (mShowListener != null) {
            AdConfigData.AdvertSet advertSet = list.get(position);
            configableAdClick(context, position, advertSet);
        }
    }

    /**
     * Returns a uniform value from 1 to 100 inclusive.
     */
    private int generateRandom() {
        Random random = new Random();
        return random.nextInt(100) + 1;
    }

    /**
     * Returns true with a probability of about closeRate percent: with closeRate 30 the draw must
     * land in 1..30, roughly 30 in 100; a rate of 0 or less never returns true and 100 or more
     * always does.
     */
    private boolean isCloseAd(int closeRate) {
        boolean show = false;
        int generateRandom = generateRandom();
        if (generateRandom > 0 && generateRandom <= closeRate)
            show = true;
        return show;
    }

    /**
     * Preloading is only handled for splash and reward video, and only for network-backed entries;
     * configured entries and other slot kinds end here without any callback.
     */
    private void loadAd(Context context, boolean isConfigable, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache) {
        switch (mAdPosition) {
            case "splash":
                if (isConfigable) return;
                loadSplashAd(context, advertiseName, adSlotId, adType, hasCache);
                break;
            case "reward_video":
                if (isConfigable) return;
                loadRewardVideoAd(context, advertiseName, adSlotId, adType, hasCache);
                break;
            default:
                break;
        }
    }

    /**
     * The single-argument form is the load path (isShow false).
     */
    private void loadAdConfig(Context context) {
        loadAdConfig(context, false);
    }

    /**
     * Shared entry for every load and show call; without connectivity both listeners receive error
     * 503, since this method does not tell which of them the caller is waiting on.
     */
    private void loadAdConfig(final Context context, final boolean isShow) {
        final boolean isNetworkAvailable = isNetworkAvailable(context);
        if (!isNetworkAvailable) {
            LogUtil.e("网络异常");
            adLoadError(503, "网络异常");
            adShowError(503, "网络异常");
            return;
        }
        // With no cached configuration it is fetched first and filtering happens in the success
        // callback; on failure defaults are saved and the hard-coded fallback slots are used
        // instead.
        if (QnCacheData.getInstance().getAdConfigData() == null) {
            LogUtil.d("adConfigData == null");
            QnSdkInit.initAdInfoFromNet(context, new QnSdkInit.QnSdkInitListener() {
                @Override
                public void onInitSuccess() {
                    filterAd(context, isShow);
                }

                @Override
                public void onInitError() {
                    IDRepository idRepository = new IDRepository();
                    idRepository.saveDefault(context);
                    showAdWhenInitError(context, isShow);
                }
            });
        } else {
            LogUtil.d("adConfigData != null");
            // With configuration already cached, defaults are saved before filtering, the same
            // step the init-failure path takes.
            IDRepository idRepository = new IDRepository();
            idRepository.saveDefault(context);
            filterAd(context, isShow);
        }
    }


    /**
     * 激励广告
     */
    public void loadRewardVideo(Context context) {
        // Preloads a reward video; showRewardVideoAd is the matching call to display it.
        mAdPosition = "reward_video";
        loadAdConfig(context);
    }


    /**
     * Delegates straight to AdManager, which reports through the load listener.
     */
    private void loadRewardVideoAd(Context context, String advertiseName, String adSlotId, AdConfigData.AdType adType, boolean hasCache) {
        mAdManager.loadAd(context, advertiseName, adSlotId, adType, hasCache, mLoadListener);
    }


    /**
     * 开屏广告
     */
    public void loadSplashAd(Context context) {
        // Preloads a splash ad; showSplashAd displays it into a container.
        mAdPosition = "splash";
        loadAdConfig(context);
    }

    private void loadSplashAd(Context context, String advertiseName, String adSlotId, AdConfigData.AdType adType, boolean hasCache) {
        mAdManager.loadAd(context, advertiseName, adSlotId, adType, hasCache, mLoadListener);
    }

    /**
     * Configured native entries are drawn into the caller's QNetAdLayout by a MyNativeAd created
     * without cache, which reports to both listeners.
     */
    private void renderNativeUI(QNetAdLayout layout, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType) {
        final MyNativeAd nativeAd = new MyNativeAd(advertiseName, adSlotId, adType, false);
        nativeAd.setLoadListener(mLoadListener);
        nativeAd.setShowListener(mShowListener);
        nativeAd.renderNativeUI(layout, advert);
    }

    /**
     * Dispatches on mAdPosition; splash uses the stored container rather than the context, and
     * banner, native express and native unified cast the context to Activity, which their public
     * show methods supply.
     */
    private void showAd(final Context context, boolean isConfigableAd, List<AdConfigData.AdvertSet> list, AdConfigData.AdvertSet advert, String adSlotId, String advertiseName, AdConfigData.AdType adType, boolean hasCache) {
        switch (mAdPosition) {
            case "reward_video":
                mAdManager.showAd(context, adSlotId, advertiseName, adType, hasCache, mShowListener);
                break;
            case "splash":
                mAdManager.showAd(mSplashContainer, adSlotId, advertiseName, adType, hasCache, mShowListener);
                break;
            case "banner":
                // Configured banners need a non-empty list and a container; each missing piece
                // produces the same 8005 error.
                if (isConfigableAd) {
                    if (list == null) {
                        adShowError(8005, "没有banner广告");
                        break;
                    }
                    if (list.isEmpty()) {
                        adShowError(8005, "没有banner广告");
                        break;
                    }
                    if (mBannerViewGroup != null) {
                        initBanner(adSlotId, advertiseName, adType.name, list, mBannerViewGroup);
                        break;
                    }
                    adShowError(8005, "没有banner广告");
                    break;
                }
                // Network-backed banners are drawn by MyBannerAd into the same container.
                MyBannerAd myBannerAd = new MyBannerAd(advertiseName, adSlotId, adType, hasCache);
                myBannerAd.setShowListener(mShowListener);
                myBannerAd.show((Activity) context, mBannerViewGroup);
                break;
            case "native":
                // Only configured native entries are rendered; a network-backed native entry ends
                // with no callback.
                if (isConfigableAd) {
                    if (mBannerNativeViewGroup != null)
                        renderNativeUI(mBannerNativeViewGroup, advert, adSlotId, advertiseName, adType);
                    break;
                }
                break;
            case "native_express":
                MyNativeExpressAd myNativeExpressAd = new MyNativeExpressAd(advertiseName, adSlotId, adType, hasCache);
                myNativeExpressAd.setShowListener(mShowListener);
                myNativeExpressAd.show((Activity) context, mNativeViewGroup, mAdWidth);
                break;
            case "native_unified":
                MyNativeUnifiedAd nativeUnifiedAd = new MyNativeUnifiedAd(advertiseName, adSlotId, adType, hasCache);
                nativeUnifiedAd.setShowListener(mShowListener);
                nativeUnifiedAd.show((Activity) context, mNativeAdContainer);
                break;
            case "envelope":
                // Only configured envelopes are shown, and without a stored container nothing is
                // reported.
                if (isConfigableAd){
                    if (mEnvelopViewGroup == null)
                        return;
                    getUploadEntryView(mEnvelopViewGroup,advert, adSlotId, advertiseName, adType.name);
                }
                break;
            case "envelope_fullscreen":
                // The full-screen envelope exists only as a configured ad; the image is fetched
                // first so the page opens with it already in Glide's cache.
                if (!isConfigableAd) return;
                try {
                    // A destroyed Activity would make Glide.with fail, so the request is dropped
                    // quietly.
                    if (context instanceof Activity && ((Activity) context).isDestroyed())
                        return;
                    String url = advert.imageUrl;
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
                    RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtil.d("红包预加载失败");
                            // Returning true marks the failure as handled, so nothing else runs
                            // and the envelope page is not opened.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtil.d("红包预加载完成");
                            String adLink = advert.adLink;
                            Intent intent = new Intent(context, RedPaperActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("extra_ad_link", adLink);
                            intent.putExtra("extra_ad_image_url", url);
                            // Whether the page gets an ad-close behaviour is decided once here
                            // from closeRate and passed to RedPaperActivity as an extra along with
                            // the link, image URL and report fields.
                            boolean closeAd = isCloseAd(advert.closeRate);
                            intent.putExtra("extra_close_ad", closeAd);
                            intent.putExtra("extra_adslot_id", adSlotId);
                            intent.putExtra("extra_advertise_name", advertiseName);
                            intent.putExtra("extra_adtype_name", adType.name);
                            context.startActivity(intent);
                            return true;
                        }
                    };
                    // 预加载红包图片，加载完成后再打开红包页面
                    requestBuilder.addListener(requestListener);
                    requestBuilder.preload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }


    /**
     * The container is stored before loading because showAd reads it only after the config and
     * filter callbacks.
     */
    public void showBanner(Activity context, ViewGroup adContainer) {
        mAdPosition = "banner";
        mBannerViewGroup = adContainer;
        loadAdConfig(context, true);
    }

    /**
     * A null container is rejected at once with error 8002 and no config work is done; the
     * container's own context drives loading.
     */
    public void showEnvelop(ViewGroup adContainer) {
        if (adContainer != null) {
            mEnvelopViewGroup = adContainer;
            mAdPosition = "envelope";
            loadAdConfig(adContainer.getContext(), true);
        } else {
            adShowError(8002, "container is null");
        }
    }

    /**
     * No container is needed; the page opens as its own Activity once the image has loaded.
     */
    public void showEnvelopFullScreen(Activity context) {
        mAdPosition = "envelope_fullscreen";
        loadAdConfig(context, true);
    }

    /**
     * The SDK container is kept for MyNativeUnifiedAd in showAd.
     */
    public void showNativeUnified(Activity context, NativeAdContainer adContainer) {
        if (adContainer != null) {
            mNativeAdContainer = adContainer;
            mAdPosition = "native_unified";
            loadAdConfig(context, true);
        } else {
            adShowError(8002, "container is null");
        }
    }

    /**
     * The width is stored with the container and passed to MyNativeExpressAd when the ad is shown.
     */
    public void showNativeExpress(Activity context, ViewGroup adContainer, int adWidth) {
        if (adContainer != null) {
            mAdWidth = adWidth;
            mAdPosition = "native_express";
            mNativeViewGroup = adContainer;
            loadAdConfig(context, true);
        } else {
            adShowError(8002, "container is null");
        }
    }

    /**
     * Only configured native entries render into this layout; see the native branch in showAd.
     */
    public void showNative(QNetAdLayout adContainer) {
        if (adContainer != null) {
            mBannerNativeViewGroup = adContainer;
            mAdPosition = "native";
            loadAdConfig(adContainer.getContext(), true);
        } else {
            adShowError(8002, "container is null");
        }

    }

    /**
     * Shows into the given container; a prior loadSplashAd on the same instance is what AdManager
     * can use as its cache.
     */
    public void showSplashAd(ViewGroup splashContainer) {
        if (splashContainer != null) {
            mSplashContainer = splashContainer;
            mAdPosition = "splash";
            loadAdConfig(splashContainer.getContext(), true);
        } else {
            adShowError(8002, "container is null");
        }

    }

    /**
     * 激励广告
     */
    public void showRewardVideoAd(Context context) {
        mAdPosition = "reward_video";
        // The floating UI is told to show its close button before loading starts.
        FloatingUI.getInstance().setShowCloseButton();
        loadAdConfig(context, true);
    }

    /**
     * Fallback when configuration cannot be fetched: slot ids are built as kind plus a two-digit
     * suffix, so position 3 gives reward_video_03 and position 12 gives reward_video_12; zero or
     * negative becomes 1, giving _01.
     */
    private void showAdWhenInitError(final Context context, boolean isShow) {
        if (isShow) {
            int position = this.position;
            if (position <= 0) {
                position = 1;
            }
            String code;
            if (position < 10) {
                code = "_0" + position;
            } else {
                code = "_" + position;
            }
            AdConfigData.AdType adType = new AdConfigData.AdType();
            switch (mAdPosition) {
                case "banner":
                    String adSlotId = "banner" + code;
                    adType.name = "image_text";
                    // Fallback entries are passed as network-backed (isConfigable false) with no
                    // list or advert, since nothing configured is available.
                    showAd(context, false, null, null, adSlotId, "byte_dance", adType, false);
                    break;
                case "envelope_fullscreen":
                    // Slot kinds that only exist as configured ads have no fallback and report
                    // error 700.
                    adShowError(700, "后台服务连接错误");
                    break;
                case "native":
                    adShowError(700, "后台服务连接错误");
                    break;
                case "native_express":
                    String adSlotId1 = "native_express" + code;
                    adType.name = "image_text";
                    showAd(context, false, null, null, adSlotId1, "byte_dance", adType, false);
                    break;
                case "native_unified":
                    String adSlotId2 = "native_unified" + code;
                    adType.name = "image_text";
                    showAd(context, false, null, null, adSlotId2, "tencent_you_liang_hui", adType, false);
                    break;
                case "envelope":
                    adShowError(700, "后台服务连接错误");
                    break;
                case "reward_video":
                    String adSlotId3 = "reward_video" + code;
                    adType.name = "incentive_video";
                    showAd(context, false, null, null, adSlotId3, "byte_dance", adType, false);
                    break;
                case "splash":
                    String adSlotId4 = "splash" + code;
                    adType.name = "image_text";
                    showAd(context, false, null, null, adSlotId4, "byte_dance", adType, false);
                    break;
                default:
                    break;
            }
        } else {
            // On the load path only splash and reward video have fallbacks, using the fixed slot
            // ids splash_01 and reward_video_01 regardless of position.
            if (mAdPosition.equals("splash")) {
                AdConfigData.AdType adType = new AdConfigData.AdType();
                adType.name = "image_text";
                adType.newOldLine = 5;
                mAdManager.loadAd(context, "byte_dance", "splash_01", adType, false, mLoadListener);
            } else if (mAdPosition.equals("reward_video")) {
                AdConfigData.AdType adType = new AdConfigData.AdType();
                adType.name = "incentive_video";
                adType.newOldLine = 5;
                mAdManager.loadAd(context, "byte_dance", "reward_video_01", adType, false, mLoadListener);
            }
        }

    }

    public interface OnQNetAdShowListener {
        void showSuccess();

        /**
         * Return true to take over a configured-ad click; configableAdClick then opens nothing. By
         * default the decision is left to AdListenerDefaults.
         */
        default boolean adClick(int position, String adUrl) {
            return AdListenerDefaults.adClickDefault(this, position, adUrl);
        }

        void adSkip();

        void adClose();

        void showError(int errCode, String message);
    }

    public interface OnQNetAdLoadListener {
        void loadSuccess();

        void loadError(int errCode, String message);
    }

    /**
     * Builds a QNetAd with position 1 by default; listeners left unset stay null and their
     * callbacks are skipped.
     */
    public static class Builder {
        private int position = 1;
        private OnQNetAdLoadListener mLoadListener;
        private OnQNetAdShowListener mShowListener;

        public Builder setPosition(int postion) {
            // Zero or negative positions are clamped to 1, matching the clamp in
            // showAdWhenInitError.
            if (postion <= 0) postion = 1;
            this.position = postion;
            return this;
        }

        public Builder setLoadListener(OnQNetAdLoadListener loadListener) {
            this.mLoadListener = loadListener;
            return this;
        }

        public Builder setShowListener(OnQNetAdShowListener showListener) {
            this.mShowListener = showListener;
            return this;
        }

        public QNetAd create() {
            return new QNetAd(position, mLoadListener, mShowListener);
        }
    }

    /**
     * Pager adapter that shows each URL as a full-width image; the loop behaviour comes from
     * AbsLoopPagerAdapter.
     */
    public static class ImageNormalAdapter extends AbsLoopPagerAdapter {

        private final List<String> urls = new ArrayList<>();

        public ImageNormalAdapter(List<String> urls, BannerView bannerViewPager) {
            super(bannerViewPager);
            // The URLs are copied into the adapter's own list, so later changes to the caller's
            // list do not affect the pages.
            this.urls.addAll(urls);
        }

        @Override
        public int getRealCount() {
            // Number of real pages, which the looping base class uses to map its positions onto
            // indices into urls.
            return urls.size();
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is created for every page request; FIT_XY with adjusted bounds
            // stretches the image across the full width, and Glide loads it asynchronously into
            // the view.
            ImageView iv = new ImageView(container.getContext());
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setAdjustViewBounds(true);
            Glide.with(iv).load(urls.get(position)).into(iv);
            return iv;
        }
    }
}
