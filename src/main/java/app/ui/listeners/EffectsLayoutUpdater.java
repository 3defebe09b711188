/*
 * Sizes the effect views from the image view's rect: the frame takes the rect's size and position,
 * and the preview view takes previewBitmap fitted into that rect with CENTER_CROP, centered by
 * equal margins. It then binds effectBitmap and previewBitmap to their views. It runs after
 * layout, posted by EffectsItemListener.
 */
package app.ui.listeners;

import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

/**
 * 照片展示的界面  根据比例去计算   view  每个地方
 */
public final class EffectsLayoutUpdater implements Runnable {
    public EffectsLayoutUpdater(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        final EffectsBackgroundLayout layout = this.layout;

        // 计算按比例 缩放的尺寸
        RectF viewRect = RectUtil.getViewRect(layout.views.image);

        RectF bitmapRect = RectUtil.fitRect(viewRect.width(), viewRect.height(),
                layout.previewBitmap, ImageView.ScaleType.CENTER_CROP);

        // adjust the size
        RelativeLayout.LayoutParams containerLayoutParams =
                (RelativeLayout.LayoutParams) layout.views.container.getLayoutParams();

        // Adding 0.5f before the int cast rounds to the nearest pixel instead of truncating: a
        // width of 299.6 becomes 300, not 299.
        containerLayoutParams.width = (int) (viewRect.width() + 0.5f);
        containerLayoutParams.height = (int) (viewRect.height() + 0.5f);
        containerLayoutParams.leftMargin = (int) (viewRect.left + 0.5f);
        containerLayoutParams.topMargin = (int) (viewRect.top + 0.5f);

        layout.views.frame.setLayoutParams(containerLayoutParams);

        // 居中后的留白
        float leftMargin = (viewRect.width() - bitmapRect.width()) / 2;
        float topMargin = (viewRect.height() - bitmapRect.height()) / 2;
        RelativeLayout.LayoutParams previewLayoutParams =
                (RelativeLayout.LayoutParams) layout.views.previewView.getLayoutParams();

        previewLayoutParams.width = (int) (bitmapRect.width() + 0.5f);
        previewLayoutParams.height = (int) (bitmapRect.height() + 0.5f);

        previewLayoutParams.leftMargin = (int) (leftMargin + 0.5f);
        previewLayoutParams.topMargin = (int) (topMargin + 0.5f);

        previewLayoutParams.rightMargin = previewLayoutParams.width * 5 + previewLayoutParams.leftMargin;
        previewLayoutParams.bottomMargin = previewLayoutParams.height * 10 + previewLayoutParams.topMargin;

        layout.views.previewView.setLayoutParams(previewLayoutParams);

        // 背景图衬层 和 上面的图层 绑定图片
        layout.views.effectView.setImageBitmap(layout.effectBitmap);
        layout.views.previewView.setImageBitmap(layout.previewBitmap);
    }

    public final EffectsBackgroundLayout layout;
}
