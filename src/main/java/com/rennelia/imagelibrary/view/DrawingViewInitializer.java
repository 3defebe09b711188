/*
 * Builds the DrawingView for the already scaled source bitmap on the main thread, sizes both it
 * and the root layout to that bitmap, attaches it and starts in eraser mode. It reads everything
 * through the BitmapScaleTask that posted it, so it relies on that task having stored the scaled
 * bitmap first.
 */
package com.rennelia.imagelibrary.view;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class DrawingViewInitializer implements Runnable {

    public final BitmapScaleTask parentTask;

    public DrawingViewInitializer(BitmapScaleTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.mattingLayout.drawingView = new DrawingView(
                parentTask.mattingLayout.getContext(),
                parentTask.mattingLayout.sourceBitmap
        );
        // 设置绘制区域
        DrawingView drawingView = parentTask.mattingLayout.drawingView;
        // The drawable bounds span the whole bitmap, from the origin to its width and height.
        drawingView.boundsLeft = 0;
        drawingView.boundsTop = 0;
        drawingView.boundsRight = drawingView.bitmapWidth;
        drawingView.boundsBottom = drawingView.bitmapHeight;
        drawingView.updateBounds();
        drawingView.invalidate();
        parentTask.mattingLayout.drawingView.setDrawingCallback(new MattingLayout.MattingDrawingCallback(parentTask.mattingLayout));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = parentTask.mattingLayout.sourceBitmap.getWidth();
        params.height = parentTask.mattingLayout.sourceBitmap.getHeight();
        parentTask.mattingLayout.drawingView.setLayoutParams(params);
        // The root layout's existing params object is resized in place to the bitmap's size.
        RelativeLayout.LayoutParams rootLP = (RelativeLayout.LayoutParams) parentTask.rootLayout.getLayoutParams();
        rootLP.width = parentTask.mattingLayout.sourceBitmap.getWidth();
        rootLP.height = parentTask.mattingLayout.sourceBitmap.getHeight();
        parentTask.rootLayout.addView(parentTask.mattingLayout.drawingView);
        parentTask.mattingLayout.drawingView.setCursorVisibility(false, false);
        // This must come after drawingView is assigned, because setEraserMode does nothing while
        // drawingView is null. It also turns the cursor back on after the line above hid it.
        MattingLayout.setEraserMode(parentTask.mattingLayout);
    }
}
