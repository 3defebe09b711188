// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import java.util.Arrays;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;

/** One stroke: its points in bitmap coordinates and the pen, shape, colour and size it was drawn with. */
public class DoodlePath implements IDoodleItem {
    private final IDoodle doodle;
    private final IDoodlePen pen;
    private final IDoodleShape shape;
    private IDoodleColor color;
    private float size;
    private float[] points = new float[32];
    private int count;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoodlePath(IDoodle doodle, IDoodlePen pen, IDoodleShape shape, IDoodleColor color, float size) {
        this.doodle = doodle;
        this.pen = pen;
        this.shape = shape;
        this.color = color;
        this.size = size;
    }

    public void addPoint(float x, float y) {
        if (count + 2 > points.length) points = Arrays.copyOf(points, points.length * 2);
        points[count++] = x;
        points[count++] = y;
    }

    /** A mosaic colour: the image shrunk by level and drawn back enlarged without filtering, so it shows in blocks. */
    public static DoodleColor getMosaicColor(IDoodle doodle, int level) {
        Bitmap src = doodle.getBitmap();
        int w = Math.max(1, src.getWidth() / level);
        int h = Math.max(1, src.getHeight() / level);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, false);
        Matrix matrix = new Matrix();
        matrix.setScale(src.getWidth() / (float) w, src.getHeight() / (float) h);
        DoodleColor doodleColor = new DoodleColor(small, matrix, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        doodleColor.setLevel(level);
        return doodleColor;
    }

    @Override
    public IDoodle getDoodle() {
        return doodle;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        if (count == 0) return;
        shape.buildPath(path, points, count);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        pen.config(this, paint);
        if (color != null) color.config(this, paint);
        if (color instanceof DoodleColor && ((DoodleColor) color).type == DoodleColor.Type.BITMAP_PATH) {
            drawBitmapPath(canvas, ((DoodleColor) color).bitmaps);
        } else {
            canvas.drawPath(path, paint);
        }
    }

    /** Stamps the bitmaps in turn along the path, one every stroke width. */
    private void drawBitmapPath(Canvas canvas, Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length == 0) return;
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float step = Math.max(1f, size);
        int index = 0;
        Paint stamp = new Paint(Paint.FILTER_BITMAP_FLAG);
        do {
            for (float d = 0; d <= measure.getLength(); d += step) {
                Bitmap b = bitmaps[index++ % bitmaps.length];
                if (b == null || !measure.getPosTan(d, pos, null)) continue;
                float half = size / 2;
                canvas.drawBitmap(b, null, new android.graphics.RectF(pos[0] - half, pos[1] - half, pos[0] + half, pos[1] + half), stamp);
            }
        } while (measure.nextContour());
    }
}
