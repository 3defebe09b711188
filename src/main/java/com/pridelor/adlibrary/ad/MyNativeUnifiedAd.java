/*
 * Loads one native ad through the GDT (com.qq.e) SDK and renders it into a NativeAdContainer
 * supplied by the caller. show stores the activity and container and calls loadTencent, which
 * requests a single ad. A loaded ad goes through initAd, where a video may be preloaded, and then
 * to showAd. showAd fills views via renderAdUi, binds clickable views and event listeners, and
 * binds a MediaView for video ads. An empty position id, an uninitialized SDK, an empty or failed
 * load, a video cache failure and an ad error callback all go to reloadTT, which either retries
 * loadTencent or reports loadError.
 */
package com.pridelor.adlibrary.ad;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.adlibrary.QAdSdk;
import com.pridelor.adlibrary.base.BaseAd;
import com.pridelor.adlibrary.data.AdConfigData;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import qcom.common.util.IdentifierUtil;
import qcom.common.util.LogUtil;

public class MyNativeUnifiedAd extends  BaseAd{

    /**
     * Passed to loadData, and onADLoaded reads only the first entry of the returned list.
     */
    private static final int AD_COUNT = 1;

    /**
     * Set from the first loaded ad in onADLoaded. resumeAd does nothing while it is still null,
     * that is, before any ad has loaded.
     */
    private NativeUnifiedADData mAdData;
    /**
     * Read only in initAd. While it is false, video ads (pattern type 2) are shown at once instead
     * of after onVideoCached.
     */
    private boolean mPreloadVideo = false;
    /**
     * Set by show before loading starts. It is used for SDK calls, resource-id lookups and the
     * isDestroyed checks.
     */
    private Activity mActivity;
    /**
     * Root view that every findViewById lookup searches and that bindAdToView attaches the ad to.
     */
    private NativeAdContainer mContainer;

    public MyNativeUnifiedAd(String name, String decencyName, AdConfigData.AdType adType, boolean gone) {
        super(name, decencyName, adType, gone);
    }

    /**
     * Decides when an ad is displayed. A video ad waits for its preload only when mPreloadVideo is
     * true, and a failed preload is treated as a load failure and goes through reloadTT. All other
     * pattern types go straight to showAd.
     */
    private void initAd(NativeUnifiedADData ad){
        // pattern type 2 is a video ad
        if(ad.getAdPatternType() == 2){
            if(mPreloadVideo){
                ad.preloadVideo(new VideoPreloadListener() {
                    @Override
                    public void onVideoCacheFailed(int index, String message) {
                        LogUtil.d("onVideoCacheFailed : " + message);
                        reloadTT(index,message);
                    }

                    @Override
                    public void onVideoCached() {
                        LogUtil.d("onVideoCached");
                        showAd(ad);
                    }
                });
            }else{
                showAd(ad);
            }
        }else{
            showAd(ad);
        }
    }

    /**
     * Clears inherited state via resetTencent, then checks the position id and the SDK state
     * before requesting. A failed check goes through reloadTT, so it uses up one retry just like a
     * failed load.
     */
    private void loadTencent(){
        resetTencent();
        final String posId = getPosId(mActivity);
        LogUtil.d("loadTecentNativeUnified posId:" + posId);

        if(TextUtils.isEmpty(posId)){
            reloadTT(8000,"该广告位id为空");
            return;
        } else if(!GDTADManager.getInstance().isInitialized()){
            // The request is not made in this pass. The retry from reloadTT re-enters loadTencent
            // and checks isInitialized again, so that attempt succeeds only if initGDTSDK has
            // finished by then.
            QAdSdk.getInstance().initGDTSDK(mActivity);
            reloadTT(8004,"gdt not init");
            return;
        }

        NativeUnifiedAD adListener = new NativeUnifiedAD(mActivity, posId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                if (ads != null && ads.size() > 0) {
                    // Success is reported before mAdData is set and before anything is rendered. A
                    // later destroyed-activity error can therefore still follow a reported
                    // success.
                    loadAdSuccess();
                    mAdData = ads.get(0);
                    LogUtil.d(String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)", mAdData.getPictureWidth(), mAdData.getPictureHeight()));
                    initAd(mAdData);
                    LogUtil.d("eCPMLevel = " + mAdData.getECPMLevel() + " , videoDuration = " + mAdData.getVideoDuration());
                }else{
                    reloadTT(5004,"没有广告");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtil.d("onNoAd error code: " + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
                // The failure of this attempt is reported with its position id, and then reloadTT
                // chooses between another attempt and the final loadError.
                loadTencentAdFailure(mActivity,error.getErrorCode(), error.getErrorMsg(),posId);
                reloadTT(error.getErrorCode(),error.getErrorMsg());
            }
        });
        adListener.loadData(AD_COUNT);
    }

    /**
     * Retry gate shared by every load and ad error; this class only ever increments the inherited
     * retryCount. If it starts at 0, the first two failures raise it to 1 and then 2, and each
     * reloads under advertiseName "tencent_you_liang_hui". A third failure finds 2 and calls
     * loadError with that failure's own code and message.
     */
    private void reloadTT(int errorCode,String errorMsg){
        if (retryCount < 2) {
            this.advertiseName = "tencent_you_liang_hui";
            retryCount++;
            loadTencent();
        } else {
            loadError(errorCode,errorMsg);
        }
    }
    /**
     * Fills text and image views for pattern types 1, 2 and 3, and any other type leaves the
     * container unchanged. Each view is found by resource name through IdentifierUtil. An id of 0
     * or below, or a view missing from mContainer, is skipped, so a layout may include only some
     * of the named views.
     */
    private void renderAdUi(NativeUnifiedADData d){
        // A destroyed activity is reported through notifyErrorListener rather than reloadTT, so no
        // retry follows. showAd checks the same flag and stops as well.
        if(mActivity.isDestroyed()){
            notifyErrorListener(8001,"activity is destroy");
            return;
        }

        switch (d.getAdPatternType()) {
            // Single-image and video ads share these layout ids. The video itself is bound later
            // in showAd.
            case 1:
            case 2:
                int gdt_img_logo = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_logo");
                if(gdt_img_logo > 0){
                    ImageView imgLogo = mContainer.findViewById(gdt_img_logo);
                    if(imgLogo != null){
                        Glide.with(imgLogo).load(d.getIconUrl()).into(imgLogo);
                    }
                }

                int gdt_img_url = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_url");
                if(gdt_img_url > 0){
                    ImageView imgUrl = mContainer.findViewById(gdt_img_url);
                    if(imgUrl != null){
                        Glide.with(imgUrl).load(d.getImgUrl()).into(imgUrl);
                    }
                }

                int gdt_text_title = IdentifierUtil.getIDIdentifier(mActivity, "gdt_text_title");
                if(gdt_text_title > 0){
                    TextView title = mContainer.findViewById(gdt_text_title);
                    if(title != null){
                        title.setText(d.getTitle());
                    }
                }

                int gdt_text_desc = IdentifierUtil.getIDIdentifier(mActivity, "gdt_text_desc");
                if(gdt_text_desc > 0){
                    TextView desc = mContainer.findViewById(gdt_text_desc);
                    if(desc != null){
                        desc.setText(d.getDesc());
                    }
                }
                break;
            // three-image ad
            case 3:
                // Reads indices 0, 1 and 2 of getImgList, so a three-image ad must carry at least
                // three image URLs.
                int gdt_img_1 = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_1");
                if(gdt_img_1 > 0){
                    ImageView imgLogo = mContainer.findViewById(gdt_img_1);
                    if(imgLogo != null){
                        Glide.with(imgLogo).load(d.getImgList().get(0)).into(imgLogo);
                    }
                }

                int gdt_img_2 = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_2");
                if(gdt_img_2 > 0){
                    ImageView imgUrl = mContainer.findViewById(gdt_img_2);
                    if(imgUrl != null){
                        Glide.with(imgUrl).load(d.getImgList().get(1)).into(imgUrl);
                    }
                }

                int gdt_img_3 = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_3");
                if(gdt_img_3 > 0){
                    ImageView imgUrl = mContainer.findViewById(gdt_img_3);
                    if(imgUrl != null){
                        Glide.with(imgUrl).load(d.getImgList().get(2)).into(imgUrl);
                    }
                }


                // The title and description use ids separate from the single-image layout, so both
                // layouts can exist side by side.
                int gdt_native_3img_title = IdentifierUtil.getIDIdentifier(mActivity, "gdt_native_3img_title");
                if(gdt_native_3img_title > 0){
                    TextView title = mContainer.findViewById(gdt_native_3img_title);
                    if(title != null){
                        title.setText(d.getTitle());
                    }
                }

                int gdt_native_3img_desc = IdentifierUtil.getIDIdentifier(mActivity, "gdt_native_3img_desc");
                if(gdt_native_3img_desc > 0){
                    TextView desc = mContainer.findViewById(gdt_native_3img_desc);
                    if(desc != null){
                        desc.setText(d.getDesc());
                    }
                }
                break;
        }
    }

    /**
     * The order matters: views are filled, then collected for clicks, and only then bound and
     * given listeners. The isDestroyed recheck stops here after renderAdUi has already reported
     * the error.
     */
    private void showAd(NativeUnifiedADData d){
        renderAdUi(d);
        if(mActivity.isDestroyed()){
            return;
        }
        // Uses gdt_ad_info_container plus the single-image ids whatever the pattern type. For a
        // three-image ad, only views that carry those ids become clickable.
        List<View> clickListenerList = new ArrayList<>();
        int ad_info_container = IdentifierUtil.getIDIdentifier(mActivity, "gdt_ad_info_container");
        if(ad_info_container > 0){
            View subView = mContainer.findViewById(ad_info_container);
            if(subView != null){
                clickListenerList.add(subView);
            }
        }
        int gdt_img_logo = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_logo");
        if(gdt_img_logo > 0){
            ImageView imgLogo = mContainer.findViewById(gdt_img_logo);
            if(imgLogo != null){
                clickListenerList.add(imgLogo);
            }
        }

        int gdt_img_url = IdentifierUtil.getIDIdentifier(mActivity, "gdt_img_url");
        if(gdt_img_url > 0){
            ImageView imgUrl = mContainer.findViewById(gdt_img_url);
            if(imgUrl != null){
                clickListenerList.add(imgUrl);
            }
        }

        int gdt_text_title = IdentifierUtil.getIDIdentifier(mActivity, "gdt_text_title");
        if(gdt_text_title > 0){
            TextView title = mContainer.findViewById(gdt_text_title);
            if(title != null){
                clickListenerList.add(title);
            }
        }

        int gdt_text_desc = IdentifierUtil.getIDIdentifier(mActivity, "gdt_text_desc");
        if(gdt_text_desc > 0){
            TextView desc = mContainer.findViewById(gdt_text_desc);
            if(desc != null){
                clickListenerList.add(desc);
            }
        }


        // Registers the container and the collected views with the ad. The listener set next
        // passes exposure and clicks on to the base class.
        d.bindAdToView(mActivity, mContainer, null, clickListenerList);
        d.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                LogUtil.d("广告曝光");
                // Exposure, not loading, is what gets reported as a successful show.
                showAdSuccess(mActivity);
            }

            @Override
            public void onADClicked() {
                LogUtil.d("广告被点击");
                onClickAdContent();
            }

            @Override
            public void onADError(AdError error) {
                LogUtil.d("错误回调 error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
                // An error after display goes back into reloadTT, which starts a new load if
                // retries remain.
                reloadTT(error.getErrorCode(),error.getErrorMsg());
            }

            @Override
            public void onADStatusChanged() {
                LogUtil.d("广告状态变化");
            }
        });

        // Only video ads bind a MediaView. The view is made visible here, so a layout may keep it
        // hidden for other types.
        if(d.getAdPatternType() == 2){
            int gdt_media_view = IdentifierUtil.getIDIdentifier(mActivity, "gdt_media_view");
            if(gdt_media_view > 0){
                MediaView view = mContainer.findViewById(gdt_media_view);
                if(view != null){
                    view.setVisibility(View.VISIBLE);
                    d.bindMediaView(view, null, new NativeADMediaListener(){

                        @Override
                        public void onVideoInit() {
                            LogUtil.d("onVideoInit: ");
                        }

                        @Override
                        public void onVideoLoading() {
                            LogUtil.d("onVideoLoading: ");
                        }

                        @Override
                        public void onVideoReady() {
                            LogUtil.d("onVideoReady: ");
                        }

                        @Override
                        public void onVideoLoaded(int videoDuration) {
                            LogUtil.d("onVideoLoaded: ");
                        }

                        @Override
                        public void onVideoStart() {
                            LogUtil.d("onVideoStart: ");
                        }

                        @Override
                        public void onVideoPause() {
                            LogUtil.d("onVideoPause: ");
                            // Pause, completion and resume each call resumeAd, which calls resume
                            // on the loaded ad.
                            resumeAd();
                        }

                        @Override
                        public void onVideoStop() {
                            LogUtil.d("onVideoStop");
                        }

                        @Override
                        public void onVideoCompleted() {
                            LogUtil.d("onVideoCompleted: ");
                            resumeAd();

                        }

                        @Override
                        public void onVideoResume() {
                            LogUtil.d("onVideoResume: ");
                            resumeAd();
                        }

                        @Override
                        public void onVideoError(AdError error) {
                            LogUtil.d("onVideoError: ");
                        }

                        @Override
                        public void onVideoClicked() {
                            LogUtil.d("onVideoClicked");
                        }
                    });
                }
            }
        }
    }

    /**
     * Public so that the host can resume the current ad. It does nothing until an ad has loaded.
     */
    public void resumeAd(){
        if(mAdData != null){
            mAdData.resume();
        }
    }


    /**
     * Entry point. The activity and container must be stored before loadTencent runs, because
     * every later step reads them. Each call replaces both and starts a new load.
     */
    public void show(Activity activity, NativeAdContainer container){
        mActivity = activity;
        mContainer = container;
        loadTencent();
    }
}
