package app.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/**
 * Mirrors zoom and scroll changes of the first image view onto the second one.
 */
public final class ZoomStateListener implements TouchImageView.OnZoomListener {
    public final MirrorLayout layout;

    public ZoomStateListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onZoomChanged() {
        MirrorLayout target = layout;
        // Until the second view has a drawable, zoom and scroll are not mirrored at all.
        if (target.secondImageView.getDrawable() == null) {
            return;
        }

        // Mirror primary zoom level onto the secondary image view.
        target.secondImageView.setZoom(target.firstImageView.getCurrentZoom());

        // The y-offset is inverted for the secondary view.
        PointF scrollPosition = target.firstImageView.getScrollPosition();
        // The vertical position is reflected, so a first-view y of 0.25 puts the second view at
        // 0.75.
        float flippedY = 1f - scrollPosition.y;
        target.secondImageView.setScrollPosition(scrollPosition.x, flippedY);
    }
}
