package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.assetcache.RectUtil;
import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

/**
 * Renders the effects background picture as the panel shows it: the chosen background filling the
 * frame, the cut-out where the user placed, scaled and turned it, and the effect layer on top. It
 * draws at the cut-out's own resolution, then hands the picture to the editor on the main thread
 * and closes the loading dialog.
 */
public final class EffectsSaveTask implements Runnable {
    public final EffectsBackgroundLayout layout;

    public EffectsSaveTask(EffectsBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        final EffectsBackgroundLayout layout = this.layout;
        RectF frame = RectUtil.getViewRect(layout.views.frame);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.views.previewView.getLayoutParams();
        float viewWidth = Math.max(1f, frame.width());
        float viewHeight = Math.max(1f, frame.height());
        // Output pixels per view pixel: the cut-out keeps its own resolution.
        float scale = 1f;
        if (layout.previewBitmap != null && params.width > 0) {
            scale = Math.max(1f, layout.previewBitmap.getWidth() / (float) params.width);
        }
        int width = Math.max(1, Math.round(viewWidth * scale));
        int height = Math.max(1, Math.round(viewHeight * scale));
        final Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        drawCovering(canvas, layout.sourceBitmap, width, height, paint);
        Bitmap cutout = layout.previewBitmap;
        if (cutout != null && !cutout.isRecycled() && params.width > 0 && params.height > 0) {
            float left = params.leftMargin * scale;
            float top = params.topMargin * scale;
            float w = params.width * scale;
            float h = params.height * scale;
            Matrix matrix = new Matrix();
            matrix.postScale(w / cutout.getWidth(), h / cutout.getHeight());
            matrix.postTranslate(left, top);
            // The view is pinch-scaled and turned about its centre.
            matrix.postScale(layout.views.previewView.getScaleX(), layout.views.previewView.getScaleY(), left + w / 2f, top + h / 2f);
            matrix.postRotate(layout.views.previewView.getRotation(), left + w / 2f, top + h / 2f);
            canvas.drawBitmap(cutout, matrix, paint);
        }
        drawCovering(canvas, layout.effectBitmap, width, height, paint);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (layout.selectionListener != null && layout.selectionListener.isShowing()) {
                    layout.selectionListener.dismiss();
                }
                EffectsBackgroundLayout.LightListener listener = layout.lightListener;
                if (listener != null) {
                    listener.applyBitmap(result);
                }
            }
        });
    }

    /** Draws the bitmap over the whole width x height area, cropped to keep its shape. */
    static void drawCovering(Canvas canvas, Bitmap bitmap, int width, int height, Paint paint) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        RectF rect = RectUtil.calculateFitRect(width, height, bitmap, ImageView.ScaleType.CENTER_CROP);
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
