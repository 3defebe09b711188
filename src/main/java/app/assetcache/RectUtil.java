package app.assetcache;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rectangle helpers shared by the sticker views, the editor and the save screen.
 */
public class RectUtil {

    /** A new rect with every coordinate multiplied by ratio (a scale about the origin). */
    public static RectF scaleRect(RectF rect, float ratio) {
        return new RectF(rect.left * ratio, rect.top * ratio, rect.right * ratio, rect.bottom * ratio);
    }

    /** The bounds of rect turned by angle degrees about its centre. */
    public static RectF rotateRect(RectF rect, float angle) {
        RectF result = new RectF(rect);
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, rect.centerX(), rect.centerY());
        matrix.mapRect(result);
        return result;
    }

    /** The integer rect that rounds each side of rect. */
    public static Rect toRect(RectF rect) {
        return new Rect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * The size for a ratio "w:h" at the given width: {width, width * h / w}. A ratio that does not
     * parse gives a square.
     */
    public static int[] parseRatio(String ratio, int width) {
        float w = 1f, h = 1f;
        try {
            String[] parts = ratio.split(":");
            float pw = Float.parseFloat(parts[0].trim());
            h = Float.parseFloat(parts[1].trim());
            w = pw;
        } catch (RuntimeException ignored) {
        }
        return new int[]{width, (int) (width * h / w)};
    }

    /** The largest rectangle of w:h that fits in containerWidth x containerHeight, centred. */
    public static RectF fitContainer(float containerWidth, float containerHeight, float w, float h) {
        float scale = Math.min(containerWidth / w, containerHeight / h);
        float fw = w * scale, fh = h * scale;
        float left = (containerWidth - fw) / 2f, top = (containerHeight - fh) / 2f;
        return new RectF(left, top, left + fw, top + fh);
    }

    /** Where the bitmap sits when fitted (centre-inside) into a viewWidth x viewHeight view. */
    public static RectF getFitRect(float viewWidth, float viewHeight, android.graphics.Bitmap bitmap) {
        return fitContainer(viewWidth, viewHeight, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * The bitmap's size once scaled for a width x height box with the scale type: CENTER_CROP
     * covers the box, any other type fits inside it. The rect starts at (0, 0).
     */
    public static RectF getCropRect(float width, float height, android.graphics.Bitmap bitmap,
            android.widget.ImageView.ScaleType scaleType) {
        float sx = width / bitmap.getWidth();
        float sy = height / bitmap.getHeight();
        float scale = scaleType == android.widget.ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        return new RectF(0, 0, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
    }

    /** The view's rectangle in its parent. */
    public static RectF getViewRect(android.view.View view) {
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Moves x,y pairs by (dx, dy) in place. */
    public static void translate(float[] points, float dx, float dy) {
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] += dx;
            points[i + 1] += dy;
        }
    }

    /** Scales every coordinate in place. */
    public static void scale(float[] points, float scale) {
        for (int i = 0; i < points.length; i++) {
            points[i] *= scale;
        }
    }

    /**
     * The bitmap scaled for a width x height box with the scale type (CENTER_CROP covers the box,
     * any other type fits inside it) and centred in the box: 1000x500 on 400x400 with CENTER_CROP
     * gives (-200, 0, 600, 400).
     */
    public static RectF calculateFitRect(float width, float height, android.graphics.Bitmap bitmap,
            android.widget.ImageView.ScaleType scaleType) {
        RectF rect = getCropRect(width, height, bitmap, scaleType);
        rect.offset((width - rect.width()) / 2f, (height - rect.height()) / 2f);
        return rect;
    }

    /** The float rect with the same sides as rect. */
    public static RectF toRectF(Rect rect) {
        return new RectF(rect);
    }

    /** The view's rectangle in its parent (the light and effects panels' name for getViewRect). */
    public static RectF rectOf(android.view.View view) {
        return getViewRect(view);
    }

    /** The bitmap's size for a width x height box with the scale type, at (0, 0) (getCropRect). */
    public static RectF fitRect(float width, float height, android.graphics.Bitmap bitmap,
            android.widget.ImageView.ScaleType scaleType) {
        return getCropRect(width, height, bitmap, scaleType);
    }
}
