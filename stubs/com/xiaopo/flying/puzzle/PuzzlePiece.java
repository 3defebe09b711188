// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * One photo in a layout: its drawable (a BitmapDrawable), the path it was read from, the area it
 * fills and the matrix that maps the bitmap into the view. bounds is the area's padded rectangle.
 */
public class PuzzlePiece {

    public Drawable drawable;
    public String path;
    public Area area;
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    /** The bitmap's rectangle after the matrix, in view coordinates. */
    public final RectF mappedBounds = new RectF();

    public PuzzlePiece(Drawable drawable, String path, Area area) {
        this.drawable = drawable;
        this.path = path;
        setArea(area);
    }

    public Bitmap getBitmap() {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** Puts the piece in an area and scales the photo to fill it, centred (centre-crop). */
    public void setArea(Area area) {
        this.area = area;
        bounds.set(area.getBounds());
        fillArea();
    }

    public void fillArea() {
        Bitmap bitmap = getBitmap();
        matrix.reset();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate(bounds.centerX() - bitmap.getWidth() * scale / 2f,
                bounds.centerY() - bitmap.getHeight() * scale / 2f);
        applyMatrix();
    }

    /** Takes the current matrix into account after it was changed (flip, drag). */
    public void applyMatrix() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) return;
        mappedBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(mappedBounds);
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public void draw(Canvas canvas, Paint paint) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || bitmap.isRecycled()) return;
        int save = canvas.save();
        canvas.clipPath(area.getAreaPath());
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restoreToCount(save);
    }
}
