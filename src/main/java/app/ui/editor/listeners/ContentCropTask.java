/*
 * Merges the layout's result bitmap into its input bitmap at the position, zoom and angle shown on
 * screen. The result is scaled into input pixels, rotated and cropped to the part that lands
 * inside the input. That part is then overlaid, and the merged bitmap is posted to the main thread
 * through BitmapResultRunnable.
 */
package app.ui.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;
import app.util3.AppUtilKt;
import app.ui.listeners.BitmapResultRunnable;

import com.rennelia.imagelibrary.view.LightLayout;

public final class ContentCropTask implements Runnable {
    public final LightLayout layout;

    @Override
    public final void run() {
        LightLayout layout = this.layout;

        RectF frame = RectUtil.rectOf(layout.lightView.frame);
        RectF fitFrame = RectUtil.fitRect(layout.lightView.stickerView.getWidth(),
                layout.lightView.stickerView.getHeight(), layout.resultBitmap, ImageView.ScaleType.CENTER_CROP);
        float viewPerResultPixel = fitFrame.width() / layout.resultBitmap.getWidth();
        float inputPerViewPixel = layout.inputBitmap.getWidth() / frame.width();
        float scalediff = layout.lightView.stickerView.getScalediff();
        // A zero zoom is read as no zoom, so the scale factor below never becomes zero.
        if (scalediff == 0.0F) {
            scalediff = 1.0F;
        }

        float angle = layout.lightView.stickerView.getAngle();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.lightView.stickerView.getLayoutParams();
        float x = params.leftMargin;
        float y = params.topMargin;

        Bitmap source = layout.resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // One scale chains result-to-view, user zoom and view-to-input. For example, a result 1000
        // wide fitted to 500 view pixels gives 0.5, and an input 800 wide over a 400-pixel frame
        // gives 2. With a zoom of 1.5 the scale is 0.5 × 1.5 × 2 = 1.5.
        Bitmap scaled = AppUtilKt.scaleBitmap(source, viewPerResultPixel * scalediff * inputPerViewPixel, true);
        Bitmap rotated = AppUtilKt.rotateBitmap(scaled, angle, false);
        // Rotation enlarges the bounds, with half of the growth on each side; these paddings make
        // the offset refer to the rotated bitmap.
        float xpadding = (rotated.getWidth() - scaled.getWidth()) / 2.0F;
        float ypadding = (rotated.getHeight() - scaled.getHeight()) / 2.0F;
        float tx = (fitFrame.width() * scalediff - frame.width()) / 2.0F;
        float ty = (fitFrame.height() * scalediff - frame.height()) / 2.0F;
        float rx = (fitFrame.width() - frame.width()) / 2.0F + x;
        float ry = (fitFrame.height() - frame.height()) / 2.0F + y;
        float[] pts = new float[]{tx, ty};
        RectUtil.translate(pts, -rx, -ry);
        RectUtil.scale(pts, inputPerViewPixel);
        RectUtil.translate(pts, xpadding, ypadding);
        // A negative offset starts the crop at the edge; any other offset is rounded to the
        // nearest pixel.
        int left = pts[0] < 0.0F ? 0 : (int) (pts[0] + 0.5F);
        int top = pts[1] < 0.0F ? 0 : (int) (pts[1] + 0.5F);
        RectF r = new RectF();
        r.left = -pts[0];
        r.right = r.left + rotated.getWidth();
        r.top = -pts[1];
        r.bottom = r.top + rotated.getHeight();
        // The placement starts at the negated offset and is clamped to the input's bounds, so the
        // overlay never extends past the input bitmap.
        if (r.left < 0.0F) {
            r.left = 0.0F;
        }

        if (r.right > layout.inputBitmap.getWidth()) {
            r.right = layout.inputBitmap.getWidth();
        }

        if (r.top < 0.0F) {
            r.top = 0.0F;
        }

        if (r.bottom > layout.inputBitmap.getHeight()) {
            r.bottom = layout.inputBitmap.getHeight();
        }

        Bitmap crop = AppUtilKt.cropBitmap(rotated, left, top, (int) r.width(), (int) r.height(), true);
        Bitmap result = AppUtilKt.overlayBitmap(layout.inputBitmap, crop, new Rect((int) r.left, (int) r.top, (int) r.left + crop.getWidth(), (int) r.top + crop.getHeight()), 0);


        if (!scaled.isRecycled()) scaled.recycle();
        if (!crop.isRecycled()) crop.recycle();

        // Posting through the main looper hands the merged bitmap over on the main thread,
        // whatever thread runs this task.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new BitmapResultRunnable(layout, result));
    }

    public ContentCropTask(LightLayout layout) {
        this.layout = layout;
    }
}
