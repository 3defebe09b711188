/*
 * Each time secondImageView reports a move, its zoom and scroll position are copied onto
 * firstImageView, so both halves of the mirror panel show the same view.
 */
package app.imageeditor.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/** Makes the mirror panel's firstImageView follow the secondImageView's zoom and scroll (identical halves). */
public final class SecondTouchListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    public SecondTouchListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMove() {
        // Nothing is copied while the first view has no drawable.
        if (layout.firstImageView.getDrawable() == null) {
            return;
        }
        layout.firstImageView.setZoom(layout.secondImageView.getCurrentZoom());
        PointF position = layout.secondImageView.getScrollPosition();
        // The point is copied unchanged: an x of 0.3 stays 0.3, unlike the mirrored listener's 1 -
        // x.
        layout.firstImageView.setScrollPosition(position.x, position.y);
    }
}
