/*
 * Starts the effects step for a chosen bitmap. It shows a mutable copy as the preview, shows the
 * loading dialog, and hands the original bitmap to a MattingTask on a background thread. It then
 * sizes the effect container to the preview container and installs that container's touch
 * listener. Views are changed directly, so it has to run on the UI thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

import java.util.Objects;

/**
 * 实现编辑图片选择结果，设置选择的图片
 */
public final class EffectsBackgroundTask implements Runnable {
    public final EffectsBackgroundLayout layout;
    public final Bitmap bitmap;

    public EffectsBackgroundTask(EffectsBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        EffectsBackgroundLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;
        Objects.requireNonNull(layout);

        // 复制位图并设置预览
        layout.thumbBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        layout.binding.effectImage.setImageBitmap(layout.thumbBitmap);
        layout.binding.effectImage.setVisibility(View.VISIBLE);

        // 显示加载动画
        if (layout.selectionListener == null) {
            layout.selectionListener = new LoadingDialog(layout.getContext());
        }
        layout.selectionListener.show();

        // 在后台线程处理位图
        new Thread(new MattingTask(layout, bitmap)).start();

        // 设置效果容器布局
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.binding.effectContainer.getLayoutParams();
        params.width = layout.binding.previewContainer.getWidth();
        params.height = layout.binding.previewContainer.getHeight();
        layout.binding.effectContainer.setLayoutParams(params);

        // 设置触摸监听器
        layout.binding.effectContainer.setOnTouchListener(new EffectsTouchListener(layout));
    }
}
