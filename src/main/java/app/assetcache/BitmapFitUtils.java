package app.assetcache;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers shared by the editor, the collages and the save screen.
 */
public class BitmapFitUtils {

    /**
     * Writes the bitmap to filePath, creating dir first when it is missing. A path ending in
     * ".png" is written as PNG, any other as JPEG at quality 100. Returns false when the bitmap is
     * null or recycled, the directory cannot be made or the write fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, String dir) {
        if (bitmap == null || bitmap.isRecycled() || filePath == null) {
            return false;
        }
        File folder = dir != null ? new File(dir) : new File(filePath).getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            return false;
        }
        Bitmap.CompressFormat format = filePath.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            boolean written = bitmap.compress(format, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The rectangle, in the view's coordinates, where the view's image is drawn: the drawable's
     * bounds mapped through the image matrix and shifted by the padding. Empty when there is no
     * drawable.
     */
    public static android.graphics.RectF getImageRect(android.widget.ImageView imageView) {
        android.graphics.RectF rect = new android.graphics.RectF();
        android.graphics.drawable.Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return rect;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.getImageMatrix().mapRect(rect);
        rect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
        return rect;
    }
}
