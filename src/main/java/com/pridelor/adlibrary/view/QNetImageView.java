/*
 * Banner ad view that inflates its own layout and image view, both found by resource name at
 * runtime. A caller sets the image URL, link and listener. Attach, focus and detach events are
 * reported as load, show and destroy. A click first notifies the listener, then opens the link in
 * the in-app browser if one is set. The image and link are independent: either may be set without
 * the other.
 */
package com.pridelor.adlibrary.view;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import qcom.common.util.IdentifierUtil;
import qcom.common.web.BrowserActivity;

public class QNetImageView extends FrameLayout {

    private String mAdLink;
    private OnViewLifeListener mLifeListener;
    private ImageView mImageView;

    public QNetImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QNetImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QNetImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout and view ids are found by name, so the named resources must exist in the host
        // app's package or inflation and lookup fail.
        int idLayoutBanner = IdentifierUtil.getLayoutIdentifier(context, "qnet_ad_layout_banner");
        // With attachToRoot true, inflate returns this view itself, so the click listener below
        // covers the whole banner.
        View view = LayoutInflater.from(context).inflate(idLayoutBanner, this, true);
        int idBaner = IdentifierUtil.getIDIdentifier(context, "qnet_ad_iv_baner");
        mImageView = view.findViewById(idBaner);

        view.setOnClickListener(v -> onAdClicked(context, v));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLifeListener != null) {
            mLifeListener.onLoadSuccess();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mLifeListener != null) mLifeListener.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Fires each time focus returns, so one attach can produce several show events.
        if (hasWindowFocus && mLifeListener != null) {
            mLifeListener.onShowSuccess();
        }
    }


    /**
     * The listener hears the click even when no link is set; the browser opens only for a
     * non-empty link.
     */
    public void onAdClicked(Context context, View view) {
        if (mLifeListener != null) {
            mLifeListener.onClickContent();
        }
        if (!TextUtils.isEmpty(mAdLink)) {
            Intent intent = new Intent(context, BrowserActivity.class);
            // NEW_TASK allows starting the activity from a context that is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(mAdLink));
            context.startActivity(intent);
        }
    }

    public void setImageUrl(String imageUrl) {
        // A null or empty URL leaves the current image in place instead of clearing it.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide.with(view) ties the request to this view's lifecycle, and into() replaces any
            // earlier load on the same ImageView.
            Glide.with(mImageView)
                    .load(imageUrl)
                    .into(mImageView);
        }
    }

    public void setAdLink(String adLink) {
        this.mAdLink = adLink;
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
