package app.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/** 让第二张图跟随第一张图的缩放与位置 */
public final class MirrorZoomListener implements TouchImageView.OnZoomListener {
    public MirrorZoomListener(MirrorLayout layout) {
        this.layout = layout;
    }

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

    public final MirrorLayout layout;
}
