/*
 * Delivers a finished bitmap to a LightLayout on the thread that runs it: it first closes the
 * layout's lightTool loading dialog, then passes the bitmap to lightListener when one is set.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.LightLayout;

/**
 * The Bitmap result runnable. 线程返回的 结果后设置
 */
public final class BitmapResultRunnable implements Runnable {
    public BitmapResultRunnable(LightLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final LightLayout layout = this.layout;
        Bitmap resultBitmap = this.bitmap;

        LoadingDialog lightTool = layout.lightTool;
        // The isShowing check skips dismissing a dialog that was never created, never shown or
        // already closed.
        if (lightTool != null && lightTool.isShowing()) {
            layout.lightTool.dismiss();
        }
        LightLayout.LightListener lightListener = layout.lightListener;
        if (lightListener != null) {
            lightListener.applyBitmap(resultBitmap);
        }
    }

    public final Bitmap bitmap;

    public final LightLayout layout;
}
