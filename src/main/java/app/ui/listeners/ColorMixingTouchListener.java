/*
 * Shows the unfiltered image while a finger is down on the view and puts the layout's filter back
 * when the gesture ends or is cancelled, giving a hold-to-compare effect.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import photo.editor.core.filter.FilterTools;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

import java.util.Objects;

/**
 * Touch listener implementation managing comparison behavior
 */
public final class ColorMixingTouchListener implements View.OnTouchListener {
    public final ColorMixingLayout layout;

    public ColorMixingTouchListener(ColorMixingLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ColorMixingLayout layout = this.layout;
        Objects.requireNonNull(layout);

        // Returning true for every action, ACTION_DOWN included, keeps this listener receiving the
        // later UP or CANCEL event, and that event is what restores the filter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 显示原图（去除滤镜）
                if (layout.filter != null) {
                    layout.imageView.setFilter(FilterTools.createFilter(
                            layout.getContext(),
                            FilterTools.FilterType.NONE));
                }
                break;

            // CANCEL is handled like UP so an interrupted gesture does not leave the image
            // unfiltered.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 恢复滤镜效果
                if (layout.filter != null) {
                    layout.imageView.setFilter(layout.filter);
                }
                break;
        }
        return true;
    }
}
