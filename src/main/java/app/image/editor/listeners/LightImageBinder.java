/*
 * Responds to a light item being selected in a LightLayout. For an item with a light image path,
 * it decodes the file and recycles the previous result bitmap. It sizes the light container to the
 * frame's rectangle and centres a center-crop fit of the new bitmap inside it, with a
 * LightTouchListener attached. For an item without a path, it marks the layout loaded and hides
 * the light image.
 */
package app.image.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;
import app.ui.edit.listeners.LightTouchListener;
import app.background.editor.model.BackgroundItem;
import com.rennelia.imagelibrary.view.LightLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class LightImageBinder implements RectCommonRecyclerViewLayout.ItemSelectListener
{
    public final LightLayout layout;

    public LightImageBinder(LightLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(int i)
    {
        LightLayout layout = this.layout;
        // i must be a valid index into layout.items.
        BackgroundItem item = layout.items.get(i);
        if (!TextUtils.isEmpty(item.lightPath))
        {
            Bitmap bitmap = BitmapFactory.decodeFile(item.lightPath);
            layout.binding.lightImage.setVisibility(0);
            // loaded is cleared on this path and set only when the item has no light path.
            layout.loaded = false;
            Bitmap bitmap1 = layout.resultBitmap;
            // The old bitmap is recycled only if it exists and is not already recycled, which
            // frees its pixels before the new one takes its place.
            if (bitmap1 != null && !bitmap1.isRecycled())
            {
                layout.resultBitmap.recycle();
                layout.resultBitmap = null;
            }
            layout.resultBitmap = bitmap;
            layout.binding.lightImage.setOnTouchListener(new LightTouchListener(layout));
            RectF f = RectUtil.rectOf(layout.binding.frame);
            // The fit is computed from the frame size and the new bitmap, so it must follow the
            // resultBitmap assignment above.
            RectF f1 = RectUtil.fitRect(f.width(), f.height(), layout.resultBitmap, ImageView.ScaleType.CENTER_CROP);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.binding.lightContainer.getLayoutParams();
            // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel, e.g.
            // 199.6 becomes 200 rather than 199.
            layoutParams.width = (int) (f.width() + 0.5F);
            layoutParams.height = (int) (f.height() + 0.5F);
            layoutParams.leftMargin = (int) (f.left + 0.5F);
            layoutParams.topMargin = (int) (f.top + 0.5F);
            // 13 is RelativeLayout.CENTER_IN_PARENT.
            layoutParams.addRule(13);
            layout.binding.lightContainer.setLayoutParams(layoutParams);
            // Center the fitted image inside the container
            float f2 = (f.width() - f1.width()) / 2.0F;
            // Example: a 400x300 container and a 400x500 fitted rect give offsets 0 and -100,
            // which splits the overflow evenly above and below.
            float f3 = (f.height() - f1.height()) / 2.0F;
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layout.binding.lightImage.getLayoutParams();
            layoutParams1.width = (int) (f1.width() + 0.5F);
            int i1 = layoutParams1.height = (int) (f1.height() + 0.5F);
            int i2 = layoutParams1.leftMargin = (int) (f2 + 0.5F);
            int i3 = layoutParams1.topMargin = (int) (f3 + 0.5F);
            layoutParams1.rightMargin = layoutParams1.width * 5 + i2;
            layoutParams1.bottomMargin = i1 * 10 + i3;
            layout.binding.lightImage.setLayoutParams(layoutParams1);
            layout.binding.lightImage.setImageBitmap(layout.resultBitmap);

        } else
        {
            // Nothing is decoded on this path, and resultBitmap is left as it was.
            layout.loaded = true;
            layout.binding.lightImage.setVisibility(8);
        }
    }

}
