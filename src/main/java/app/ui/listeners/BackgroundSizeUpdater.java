/*
 * Reads the content view's on-screen rectangle, stores its width in ratioCount and its height in
 * tagCount as ints, then calls scheduleLayout so the layout uses them.
 */
package app.ui.listeners;

import android.graphics.RectF;

import app.assetcache.RectUtil;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class BackgroundSizeUpdater implements Runnable {

    public final AddBackgroundLayout layout;

    public BackgroundSizeUpdater(AddBackgroundLayout owner) {
        this.layout = owner;
    }

    @Override
    public final void run() {
        AddBackgroundLayout layout = this.layout;
        RectF contentRect = RectUtil.getViewRect(layout.binding.contentLayout);
        // The cast drops fractions, so a width of 320.7 becomes 320.
        layout.ratioCount = (int) contentRect.width();
        layout.tagCount = (int) contentRect.height();
        layout.scheduleLayout();
    }
}
