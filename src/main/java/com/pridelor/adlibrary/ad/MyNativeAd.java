/*
 * Binds one AdvertSet record to an already-inflated QNetAdLayout and forwards the layout's
 * lifecycle events to the BaseAd reporting methods. Child views are found by resource name at run
 * time, not by R constants. renderNativeUI checks that the layout's Context can still be used,
 * installs the life listener, and then fills either the single-image layout (type "1") or the
 * logo, title, description and close-button layout. A click later goes to adClick, which picks the
 * app market, the built-in BrowserActivity or the show listener from the form of the link.
 */
package com.pridelor.adlibrary.ad;

import app.base.ad.nativead.NativeAdCloseListener;
import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.adlibrary.base.BaseAd;
import com.pridelor.adlibrary.data.AdConfigData;
import com.pridelor.adlibrary.util.Validator;
import com.pridelor.adlibrary.view.QNetAdLayout;

import qcom.common.util.IdentifierUtil;
import qcom.common.util.MarketTools;
import qcom.common.web.BrowserActivity;

/**
 * 原生广告
 */
public class MyNativeAd extends BaseAd {

    public MyNativeAd(String name, String posId, AdConfigData.AdType adType, boolean isNative) {
        super(name, posId, adType, isNative);
    }

    /**
     * 检查 Context 是否仍可用于加载图片（Activity 未销毁且未结束）
     */
    private boolean isValidContextForGlide(Context context){
        // Non-Activity contexts such as the application context always pass. Only an Activity is
        // checked for being destroyed or finishing. Both the image setup and the click handler
        // below use this test.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fails fast with code 8001 when the context is unusable, leaving the container untouched. A
     * GONE container is made VISIBLE, but an INVISIBLE one is left as it is.
     */
    public void renderNativeUI(QNetAdLayout nativeContainer, final AdConfigData.AdvertSet advertSet) {
        final Context context = nativeContainer.getContext();
        if (!isValidContextForGlide(context)) {
            notifyErrorListener(8001, "activity is destroy");
            return;
        }
        int visibility = nativeContainer.getVisibility();
        if (visibility == View.GONE) {
            nativeContainer.setVisibility(View.VISIBLE);
        }
        // The listener keeps the context captured at render time, so each callback checks it
        // again. A click on a dead Activity still reaches onClickAdContent after the 8001 error is
        // reported.
        nativeContainer.setLifeListener(new QNetAdLayout.OnViewLifeListener() {

            @Override
            public void onShowSuccess() {
                if (isValidContextForGlide(context)) {
                    showAdSuccess(context);
                } else {
                    notifyErrorListener(8001, "activity is destroy");
                }
            }

            @Override
            public void onClickContent() {
                if (isValidContextForGlide(context)) {
                    adClick(context, advertSet);
                } else {
                    notifyErrorListener(8001, "activity is destroy");
                }
                 onClickAdContent();
            }

            @Override
            public void onLoadSuccess() {
                loadAdSuccess();
            }

            @Override
            public void onDestroy() {
                onPageDestroy();
            }
        });
        // A type of "1" selects the single large image. Any other value, including null, selects
        // the logo layout.
        final String adFill = advertSet.type;
        // Each id is resolved by name. A non-positive id, or a layout without that view, simply
        // skips that element, so a host layout may leave out any of these views.
        int singleImageId = IdentifierUtil.getIDIdentifier(context, "qnet_native_single_image");
        if (singleImageId > 0) {
            ImageView imageView = (ImageView) nativeContainer.findViewById(singleImageId);
            if (imageView != null) {
                imageView.setVisibility("1".equals(adFill) ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(advertSet.imageUrl)) {
                    // With an empty imageUrl the view keeps whatever drawable it already had.
                    Glide.with(imageView).load(advertSet.imageUrl).into(imageView);
                }
            }
        }
        int logoId = IdentifierUtil.getIDIdentifier(context, "qnet_native_logo");
        // This is the inverse of the single image's visibility. For type "1" the single image is
        // VISIBLE and the logo, container, title, description and close button are GONE. For type
        // "2" or null the reverse holds.
        int visible = "1".equals(adFill) ? View.GONE : View.VISIBLE;
        if (logoId > 0) {
            ImageView imageView = (ImageView) nativeContainer.findViewById(logoId);
            if (imageView != null) {
                imageView.setVisibility(visible);
                // The logo is filled from the same imageUrl as the single image.
                if (!TextUtils.isEmpty(advertSet.imageUrl)) {
                    Glide.with(imageView).load(advertSet.imageUrl).into(imageView);
                }
            }
        }
        int containerId = IdentifierUtil.getIDIdentifier(context, "qnet_native_left_right_container");
        if (containerId > 0) {
            View view = nativeContainer.findViewById(containerId);
            if (view != null) {
                view.setVisibility(visible);
            }
        }
        int titleId = IdentifierUtil.getIDIdentifier(context, "qnet_native_title");
        if (titleId > 0) {
            TextView title = (TextView) nativeContainer.findViewById(titleId);
            if (title != null) {
                title.setVisibility(visible);
                // An empty title or subtitle leaves the view's existing text in place rather than
                // clearing it.
                if (!TextUtils.isEmpty(advertSet.title)) {
                    title.setText(advertSet.title);
                }
            }
        }
        int descId = IdentifierUtil.getIDIdentifier(context, "qnet_native_desc");
        if (descId > 0) {
            TextView desc = (TextView) nativeContainer.findViewById(descId);
            if (desc != null) {
                desc.setVisibility(visible);
                if (!TextUtils.isEmpty(advertSet.subTitle)) {
                    desc.setText(advertSet.subTitle);
                }
            }
        }
        int closeId = IdentifierUtil.getIDIdentifier(context, "qnet_native_close");
        if (closeId > 0) {
            View view = nativeContainer.findViewById(closeId);
            if (view != null) {
                view.setVisibility(visible);
                // The close listener gets this ad and the container.
                view.setOnClickListener(new NativeAdCloseListener(this, nativeContainer));
            }
        }
    }

    /**
     * Routes a click by substring tests in this order: an appmarket link, then the qnetscheme
     * link, then anything else. A null adLink is treated as empty and falls to the last branch.
     */
    private void adClick(Context context, final AdConfigData.AdvertSet advertSet) {
        String adLink = advertSet.adLink == null ? "" : advertSet.adLink;
        if (adLink.contains("appmarket:")) {
            String appId = adLink.split("//")[1];
            MarketTools.getTools().startMarket(context, appId);
        } else if (adLink.contains("qnetscheme://com.pridelor.common")) {

            String url = adLink.split("url=")[1];
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(context, BrowserActivity.class);
            // NEW_TASK is required because the context may not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            // 仅当存在监听且监听未处理点击时，才用内置浏览器打开
            if (mShowListener != null && !mShowListener.adClick(0, adLink)) {
                // Only text that Validator.containsUrl accepts is opened. When there is no show
                // listener at all, nothing happens.
                if (!TextUtils.isEmpty(adLink) && Validator.containsUrl(adLink)) {
                    Intent intent = new Intent(context, BrowserActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(adLink));
                    context.startActivity(intent);
                }
            }
        }
    }
}
