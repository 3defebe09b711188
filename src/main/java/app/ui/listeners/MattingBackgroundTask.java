/*
 * Runs after a background has been added to a matting result: it dismisses the loading dialog if
 * it is showing and passes the bitmap to the MattingLayout callback reached through the registered
 * background listener.
 */
package app.ui.listeners;

import android.graphics.Bitmap;


import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * 实现背景添加后的UI更新任务
 */
public final class MattingBackgroundTask implements Runnable {
    public final MattingBackgroundLayout layout;
    public final Bitmap bitmap;

    public MattingBackgroundTask(MattingBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        MattingBackgroundLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;

        // 隐藏加载动画
        LoadingDialog dialog = layout.loadingDialog;
        // Checking isShowing first leaves alone a dialog that was never shown or is already
        // dismissed.
        if (dialog != null && dialog.isShowing()) {
            layout.loadingDialog.dismiss();
        }

        // 通知监听器背景已添加
        if (layout.backgroundListener != null) {
            // The cast expects the MattingCallback that MattingViewSwapTask registers;
            // any other type throws ClassCastException.
            MattingLayout.MattingCallback callback =
                    ((MattingCallback) layout.backgroundListener).owner.callback;

            // With no listener or a null callback, the bitmap is not delivered anywhere.
            if (callback != null) {
                // 更新图片内容
                callback.onMattingResult(bitmap);
            }
        }
    }
}
