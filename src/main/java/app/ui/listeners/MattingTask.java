/*
 * Cuts the subject out of a bitmap off the main thread. ImageMatting.runMatting fills an ALPHA_8
 * mask of the same size; the mask is then copied to ARGB_8888 and drawn over the source with
 * DST_IN, so the result keeps source pixels only where the mask is opaque. The result, passed
 * through toDisplayBitmap, becomes the layout's previewBitmap, and EffectsUpdateTask is posted to
 * the main looper to refresh the views.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;

import app.util3.AppUtilKt;
import com.example.imagematting.ImageMatting;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class MattingTask implements Runnable {
    public MattingTask(EffectsBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final EffectsBackgroundLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;

        // ALPHA_8 stores one alpha byte per pixel, and the mask matches the source's width and
        // height so the two line up pixel for pixel.
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ALPHA_8);

        ImageMatting.runMatting(layout.context, bitmap, mask);

        Bitmap maskBitmap = mask.copy(Bitmap.Config.ARGB_8888, false);

        Bitmap result = null;

        if (maskBitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (width > 0 && height > 0) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(result);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                // DST_IN keeps the destination scaled by the source's alpha: where the mask alpha
                // is 0 the pixel becomes transparent, and where it is 255 it stays as it was.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // The order matters: the image is drawn first so it becomes the destination that
                // the masked draw then trims.
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);

                paint.setXfermode(null);
            }
        }

        layout.previewBitmap = AppUtilKt.toDisplayBitmap(result);
        mask.recycle();
        maskBitmap.recycle();

        // toDisplayBitmap may hand back a different bitmap, so result is recycled only when it
        // differs, and the bitmap now in previewBitmap is never freed here.
        if (layout.previewBitmap != result) {
            result.recycle();
        }

        // A handler on the main looper moves the view refresh onto the UI thread, because this
        // runnable runs on a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new EffectsUpdateTask(layout));
    }

    public final Bitmap bitmap;
    public final EffectsBackgroundLayout layout;
}
