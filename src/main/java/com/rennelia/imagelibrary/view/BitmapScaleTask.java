/*
 * Fits the layout's source bitmap into the screen area left beside the edit bar, keeping its
 * aspect ratio, then hands off to DrawingViewInitializer on the main looper. It reads
 * includeEditView's measured height, so it is meant to run after that view is laid out. It writes
 * the scaled copy back into mattingLayout.sourceBitmap before the initializer reads it.
 */
package com.rennelia.imagelibrary.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

public class BitmapScaleTask implements Runnable {

    public final MattingLayout mattingLayout;
    public final View includeEditView;
    public final RelativeLayout rootLayout;

    public BitmapScaleTask(MattingLayout mattingLayout, View includeEditView, RelativeLayout rootLayout) {
        this.mattingLayout = mattingLayout;
        this.includeEditView = includeEditView;
        this.rootLayout = rootLayout;
    }

    @Override
    public void run() {
        int imageViewHeight = includeEditView.getMeasuredHeight();
        // 按比例适应可用区域大小
        Bitmap scaledBitmap = mattingLayout.sourceBitmap;
        int scaleWidth = mattingLayout.getResources().getDisplayMetrics().widthPixels;
        // The available area is the full display width by the display height minus the edit bar's
        // measured height.
        int scaleHeight = (int) (mattingLayout.getResources().getDisplayMetrics().heightPixels - imageViewHeight);
        int oldWidth;
        int oldHeight;
        try {
            oldWidth = scaledBitmap.getWidth();
            oldHeight = scaledBitmap.getHeight();
            // 调整大小
            if (oldHeight != scaleHeight || oldWidth != scaleWidth) {
                float scaleRate = scaleWidth / (float) oldWidth;
                float heightRate = scaleHeight / (float) oldHeight;
                // The smaller ratio wins so that both sides fit. For example, a 2000x1000 bitmap
                // in a 1080x1600 area gives ratios 0.54 and 1.6, so 0.54 is used and the result is
                // 1080x540.
                float resultRate = scaleRate < heightRate ? scaleRate : heightRate;
                scaleWidth = (int) (scaledBitmap.getWidth() * resultRate);
                scaleHeight = (int) (scaledBitmap.getHeight() * resultRate);
            }
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, scaleWidth, scaleHeight, true);
        } catch (NullPointerException exception) {
        }

        mattingLayout.sourceBitmap = scaledBitmap;
        Handler handler = new Handler(Looper.getMainLooper());
        // The initializer is queued on the main looper rather than run inline.
        handler.post(new DrawingViewInitializer(this));
    }
}
