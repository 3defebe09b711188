/*
 * Each time firstImageView reports a move, its zoom and scroll position are copied onto
 * secondImageView, so both halves of the mirror panel show the same view.
 */
package app.imageeditor.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

/** Makes the mirror panel's secondImageView follow the firstImageView's zoom and scroll (identical halves). */
public final class FirstTouchListener implements TouchImageView.OnTouchImageViewListener {
    public final MirrorLayout layout;

    public FirstTouchListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onMove() {
        // Nothing is copied while the second view has no drawable.
        if (layout.secondImageView.getDrawable() == null) {
            return;
        }
        layout.secondImageView.setZoom(layout.firstImageView.getCurrentZoom());
        PointF position = layout.firstImageView.getScrollPosition();
        // The point is copied unchanged: an x of 0.3 stays 0.3, unlike the mirrored listener's 1 -
        // x.
        layout.secondImageView.setScrollPosition(position.x, position.y);
    }
}
