/*
 * Sizes the sticker container for a matting result and adds a new image sticker centred in it. The
 * fit rectangle comes from the size of the container's parent and the passed bitmap, while the
 * sticker itself is built from the layout's mInputBitmap.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;

import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.StickerView;

/**
 * 实现抠图后的UI更新任务
 */
public final class MattingStickerTask implements Runnable {
    public final MattingBackgroundLayout layout;
    public final Bitmap bitmap;

    public MattingStickerTask(MattingBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        MattingBackgroundLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;

        // 计算适合容器的图片尺寸
        RectF fitSize = RectUtil.getFitRect(
                ((android.view.View) layout.mBinding.contentLayout.getParent()).getWidth(),
                ((android.view.View) layout.mBinding.contentLayout.getParent()).getHeight(),
                bitmap);

        // 设置贴纸容器尺寸
        ViewGroup.LayoutParams containerParams = layout.mBinding.contentLayout.getLayoutParams();
        // The float sizes are truncated, not rounded: a fit width of 719.6 becomes 719.
        containerParams.width = (int) fitSize.width();
        containerParams.height = (int) fitSize.height();
        layout.mBinding.contentLayout.setLayoutParams(containerParams);

        // 创建贴纸
        layout.stickerView = new StickerView(layout.mContext, 2, layout.mInputBitmap);

        // 设置贴纸居中布局
        RelativeLayout.LayoutParams stickerParams = new RelativeLayout.LayoutParams(
                (int) fitSize.width(),
                (int) fitSize.height());
        // The sticker gets the same size as the container and is centred in it, so it fills the
        // container.
        stickerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.stickerView.setLayoutParams(stickerParams);

        // 添加到贴纸容器
        layout.mBinding.contentLayout.addView(layout.stickerView);
    }
}
