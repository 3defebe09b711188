/*
 * Each time firstImageView reports a move, its zoom is copied onto secondImageView and its scroll
 * position is copied flipped horizontally, so the two halves stay mirror images.
 */
package app.imageeditor.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/** Makes the mirror panel's secondImageView follow the firstImageView's zoom and scroll (horizontally mirrored halves). */
public final class FirstZoomListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    public FirstZoomListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMove() {
        if (layout.secondImageView.getDrawable() == null) {
            return;
        }
        layout.secondImageView.setZoom(layout.firstImageView.getCurrentZoom());
        PointF position = layout.firstImageView.getScrollPosition();
        // x becomes 1 - x while y is kept; a first-view x of 0.3 puts the second view at 0.7.
        layout.secondImageView.setScrollPosition(1 - position.x, position.y);
    }
}
