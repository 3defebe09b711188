/*
 * Delivers the rendered template bitmap to the layout's confirm listener, then dismisses the
 * loading dialog held in cropView if it is still showing.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.TemplateLayout;

/**
 * 回调处理结果并隐藏加载中动画
 */
public final class TemplateApplyTask implements Runnable {
    public final TemplateLayout layout;
    public final Bitmap bitmap;

    public TemplateApplyTask(TemplateLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        TemplateLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;

        // 回调并传递结果
        if (layout.yesOrCloseListener != null) {
            layout.yesOrCloseListener.onConfirm(bitmap);
        }

        // 隐藏加载动画
        if (layout.cropView != null && layout.cropView.isShowing()) {
            layout.cropView.dismiss();
        }
    }
}
