package app.ui.listeners;

import com.rennelia.imagelibrary.view.DrawingView;
import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * Rebuilds the drawing view's work bitmap with the overlay hidden and the bitmap paint fully
 * opaque, then closes the auto-cutout loading dialog if it is showing.
 */
public final class DrawingViewRefreshTask implements Runnable {
    public final DrawingView drawingView;

    public DrawingViewRefreshTask(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void run() {
        drawingView.overlayPaint.setAlpha(0);
        drawingView.createWorkBitmap();
        drawingView.bitmapPaint.setAlpha(255);
        drawingView.workCanvas.drawBitmap(
            drawingView.workBitmap, 0, 0, drawingView.bitmapPaint);
        drawingView.new EncodeBitmapTask(true).execute();
        if (drawingView.callback != null) {
            // The callback is cast to MattingDrawingCallback without a type check, so any other
            // callback type throws here.
            MattingLayout layout =
                ((MattingLayout.MattingDrawingCallback) drawingView.callback)
                    .mattingLayout;
            LoadingDialog loadingDialog = layout.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
