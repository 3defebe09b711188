package imagekit.common.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Bitmap helpers shared by the editor and the save screen.
 */
public class BitmapUtils {

    /**
     * A new ARGB_8888 bitmap: base with overlay drawn scaled into dst. Neither input is changed or
     * recycled.
     */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap overlay, Rect dst) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(overlay, null, dst, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * The bitmap scaled by ratio (at least 1x1), filtered; the input is recycled when recycle is
     * true and a new bitmap was made.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float ratio, boolean recycle) {
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        if (recycle && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
