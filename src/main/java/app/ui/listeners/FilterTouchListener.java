/*
 * Swaps the image view to a plain GPUImageFilter while the preview is pressed, and restores
 * currentFilter on release or cancel. With no currentFilter, touches change nothing.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterTouchListener implements View.OnTouchListener {
    public final FilterLayout owner;

    public FilterTouchListener(FilterLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 押している間はフィルタなしの画像を表示する
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (owner.currentFilter != null) {
                    owner.imageView.setFilter(
                        new jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (owner.currentFilter != null) {
                    owner.imageView.setFilter(owner.currentFilter);
                }
                break;
        }
        // Returns true for every event, including ACTION_DOWN, so the rest of the gesture keeps
        // arriving here and the release is seen.
        return true;
    }
}
