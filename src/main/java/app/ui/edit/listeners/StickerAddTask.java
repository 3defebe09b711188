/*
 * Task that builds a sticker view from a bitmap and a box, sets it up from the group's settings,
 * adds it to the group, and makes it the selected sticker. All arguments are captured in fields at
 * construction, so the work runs whenever run is called. The group's operate listener hears about
 * the selection before the add-sticker listener hears about the addition.
 */
package app.ui.edit.listeners;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerAddTask implements Runnable {
    public final StickerImageGroupLayout layout;
    public final Bitmap bitmap;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final String tag;
    public final int elevation;

    public StickerAddTask(StickerImageGroupLayout layout, Bitmap bitmap, float x, float y, float width, float height, String tag, int elevation) {
        this.layout = layout;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.tag = tag;
        this.elevation = elevation;
    }

    @Override
    public final void run() {
        StickerImageGroupLayout group = this.layout;
        Bitmap stickerBitmap = this.bitmap;
        float stickerX = this.x;
        float stickerY = this.y;
        float stickerWidth = this.width;
        float stickerHeight = this.height;
        String stickerTag = this.tag;
        int stickerElevation = this.elevation;
        StickerView sticker = new StickerView(group.context, 2, stickerBitmap, stickerX, stickerY, stickerWidth, stickerHeight);
        sticker.setBoxColor(group.selectedBoxColor);
        sticker.setPointerIsEnable(group.stickerPointerEnabled);
        // Stroke and shadow apply only to tagged stickers, and only when the group's default
        // stroke is non-zero; a null or empty tag skips both.
        if (!TextUtils.isEmpty(stickerTag)) {
            sticker.setTag(stickerTag);
            if (group.defaultImageStroke != 0.0F) {
                sticker.setStrokeWidth(group.defaultImageStroke);
                sticker.setShadowIsEnable(true);
            }
        }

        // Delete and select events from the sticker go back to the group through a
        // StickerOperateListener.
        sticker.setOnStickerOperateListener(new StickerOperateListener(group));
        // -1 is MATCH_PARENT and rule 13 is CENTER_IN_PARENT, so the sticker view fills the group
        // and is centered in it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(13);
        sticker.setLayoutParams(params);
        // A non-zero elevation is used as given. Zero instead raises the group's topElevation by
        // one and uses the new value, so 3 becomes 4 and the new sticker draws above the earlier
        // ones.
        if (stickerElevation != 0) {
            sticker.setElevation((float)stickerElevation);
        } else {
            sticker.setElevation(group.topElevation += 1.0F);
        }

        group.addView(sticker);
        // The view becomes a child of the group and is tracked in allStickerViews before it is
        // selected.
        group.allStickerViews.add(sticker);
        if (group.operateListener != null) {
            group.operateListener.onSelected(sticker, true);
        }

        // The new sticker joins selectedViews and becomes the group's selected sticker before the
        // add-sticker listener fires.
        group.selectedViews.add(sticker);
        group.selectSticker(sticker);
        if (group.addStickerListener != null) {
            group.addStickerListener.onStickerAdded(sticker);
        }

    }
}
