package app.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/**
 * Keeps the mirror panel's two views in step: onViewportChanged makes the first follow the second
 * (vertically mirrored), onZoomChanged makes the second follow the first. As a view's listener it
 * reads each move as a new viewport.
 */
public final class MirrorZoomListener implements TouchImageView.ViewportListener, TouchImageView.OnZoomListener {
    public final MirrorLayout owner;
    public final MirrorLayout layout;

    public MirrorZoomListener(MirrorLayout owner) {
        this.owner = owner;
        this.layout = owner;
    }

    @Override
    public void onMove() {
        onViewportChanged();
    }

    @Override
    public void onViewportChanged() {
        // 2 枚目の表示位置とズームを 1 枚目に反映（縦方向は反転）
        if (owner.firstImageView.getDrawable() != null) {
            owner.firstImageView.setZoom(owner.secondImageView.getCurrentZoom());
            PointF position = owner.secondImageView.getScrollPosition();
            owner.firstImageView.setScrollPosition(position.x, 1 - position.y);
        }
    }

    /** 让第二张图跟随第一张图的缩放与位置 */
    @Override
    public final void onZoomChanged() {
        final MirrorLayout layout = this.layout;

        // The second image follows only once it has a drawable. Zoom is set before scrolling, so
        // the position is applied at the matching zoom.
        if (layout.secondImageView.getDrawable() != null) {
            TouchImageView secondImage = layout.secondImageView;
            TouchImageView firstImage = layout.firstImageView;

            secondImage.setZoom(firstImage.getCurrentZoom());
            PointF point = firstImage.getScrollPosition();

            secondImage.scrollTo(point.x, point.y);
        }
    }
}
