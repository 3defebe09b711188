/*
 * Builds a StickerView from a bitmap and adds it to the layout's container canvas, sized to the
 * container bounds and centred. The new view replaces layout.stickerView. Deleting the sticker
 * removes it from the canvas, and edit, select and flip events are ignored.
 */
package app.image.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.assetcache.BitmapFitUtils;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;

public class AddStickerRunnable implements Runnable
{

    public final AddImageLayout layout;
    public final Bitmap bitmap;

    public AddStickerRunnable(AddImageLayout layout, Bitmap bitmap)
    {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        // The container bounds, as floats, give the width and height of the sticker's layout
        // params below.
        RectF f = app.assetcache.RectUtil.toRectF(layout.container.bounds);

        layout.stickerView = new StickerView(layout.context, 2, bitmap, 0.0F, 0.0F, 0.0F, 15.0F);
        layout.stickerView.setPointerIsEnable(true);
        layout.stickerView.setShadowIsEnable(true);

        // Captured so the anonymous listener can reach the layout.
        AddStickerRunnable self = this;
        layout.stickerView.setOnStickerOperateListener(new StickerView.StickerListener()
        {
            @Override
            public void onDelete(StickerView view)
            {
                // Only the canvas changes here; layout.stickerView keeps whatever reference it
                // holds.
                self.layout.container.canvas.removeView(view);
            }

            @Override
            public void onEdit(StickerView view)
            {

            }

            @Override
            public void onSelected(StickerView view, boolean z)
            {

            }

            @Override
            public void onFlip(StickerView view)
            {

            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) f.width(), (int) f.height());
        // Rule 13 is RelativeLayout.CENTER_IN_PARENT, so the sticker sits centred on the canvas.
        params.addRule(13);
        layout.stickerView.setLayoutParams(params);
        layout.container.canvas.addView(layout.stickerView);
    }
}
