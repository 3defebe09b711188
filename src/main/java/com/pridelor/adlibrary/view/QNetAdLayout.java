/*
 * Turns the layout's window lifecycle and clicks into calls on an optional listener. Attaching
 * reports load, detaching reports destroy, gaining window focus reports a show, and a click on the
 * layout reports a content click. With no listener set, every event is dropped. The listener must
 * be set before attaching, or the load event is missed.
 */
package com.pridelor.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QNetAdLayout extends FrameLayout {

    private OnViewLifeListener mLifeListener;

    public QNetAdLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout registers itself as its own click listener, so a child that handles its own
        // clicks never reaches onContentClicked.
        setOnClickListener(this::onContentClicked);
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
        // Focus can be gained many times while attached, so onShowSuccess may fire more than once
        // per load.
        if (hasWindowFocus && mLifeListener != null) {
            mLifeListener.onShowSuccess();
        }
    }


    public void onContentClicked(View view) {
        if (mLifeListener != null) {
            mLifeListener.onClickContent();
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
