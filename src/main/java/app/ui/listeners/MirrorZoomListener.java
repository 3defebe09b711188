package app.ui.listeners;

import android.graphics.PointF;

import com.rennelia.imagelibrary.view.MirrorLayout;
import com.rennelia.imagelibrary.view.TouchImageView;

public final class MirrorZoomListener implements TouchImageView.ViewportListener {
    public final MirrorLayout owner;

    public MirrorZoomListener(MirrorLayout owner) {
        this.owner = owner;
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
}
