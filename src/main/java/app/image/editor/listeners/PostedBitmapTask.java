package app.image.editor.listeners;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

/**
 * Adds an image sticker to the group on the UI thread at the given scale, centre and angle (see
 * run), with its title as the sticker path and tag. It becomes the selected sticker and the
 * group's add listener hears of it.
 */
public final class PostedBitmapTask implements Runnable {
    public final StickerImageGroupLayout layout;
    public final Bitmap bitmap;
    public final float percentX;
    public final float percentY;
    public final float angle;
    public final float gap;
    public final String title;
    public final int alpha;

    public PostedBitmapTask(StickerImageGroupLayout layout, Bitmap bitmap, float percentX, float percentY,
            float angle, float gap, String title, int alpha) {
        this.layout = layout;
        this.bitmap = bitmap;
        this.percentX = percentX;
        this.percentY = percentY;
        this.angle = angle;
        this.gap = gap;
        this.title = title;
        this.alpha = alpha;
    }

    @Override
    public void run() {
        // The group's callers pass (scale, x, y, z, angle, tag), so these fields hold, in order, the
        // scale (0 fits the sticker), the centre x and y in pixels (0 centres it) and, in gap, the
        // angle; the title is the tag the collage marks its photos with.
        StickerView stickerView = new StickerView(layout.context, 2, bitmap, percentX, percentY, angle, gap);
        stickerView.setStickerPath(title);
        stickerView.setTag(title);
        if (layout.operateListener != null) {
            stickerView.setOnStickerOperateListener(layout.operateListener);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        stickerView.setLayoutParams(params);
        layout.hideOtherHelpBoxes(null);
        layout.addView(stickerView);
        layout.stickerViews.add(stickerView);
        layout.selectedViews.clear();
        layout.selectedViews.add(stickerView);
        if (layout.addStickerListener != null) {
            layout.addStickerListener.onStickerAdded(stickerView);
        }
    }
}
