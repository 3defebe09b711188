package com.pridelor.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import qcom.common.banner.BannerView;

/**
 * Banner of the app's own ads (layout qnet_ad_banner). Reports attach, window focus and detach to
 * one optional listener, as QNetAdLayout does; page clicks go to the banner click listener.
 */
public class QNetBannerView extends BannerView {

    private OnViewLifeListener mLifeListener;

    public QNetBannerView(Context context) {
        super(context);
    }

    public QNetBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLifeListener != null) mLifeListener.onLoadSuccess();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLifeListener != null) mLifeListener.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && mLifeListener != null) {
            mLifeListener.onShowSuccess();
        }
    }

    public void setLifeListener(OnViewLifeListener listener) {
        mLifeListener = listener;
    }

    public interface OnViewLifeListener {
        void onLoadSuccess();

        void onShowSuccess();

        void onClickContent();

        void onDestroy();
    }
}
