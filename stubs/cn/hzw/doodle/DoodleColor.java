// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;

/** A plain colour, a dotted or shadowed colour, a bitmap pattern, or a row of bitmaps stamped along the path. */
public class DoodleColor implements IDoodleColor {
    public enum Type {
        COLOR, BITMAP, DOTTED_LINE, SHADOW_LAYER, BITMAP_PATH
    }

    public Type type = Type.COLOR;
    public int value;
    public Bitmap bitmap;
    public Bitmap[] bitmaps;
    public Matrix matrix;
    public Shader.TileMode tileX = Shader.TileMode.MIRROR;
    public Shader.TileMode tileY = Shader.TileMode.MIRROR;
    public int level = 1;

    public DoodleColor() {
    }

    public DoodleColor(int color) {
        this.type = Type.COLOR;
        this.value = color;
    }

    public DoodleColor(Bitmap bitmap) {
        this(bitmap, null);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix) {
        this(bitmap, matrix, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
    }

    public DoodleColor(Bitmap bitmap, Matrix matrix, Shader.TileMode tileX, Shader.TileMode tileY) {
        this.type = Type.BITMAP;
        this.bitmap = bitmap;
        this.matrix = matrix;
        this.tileX = tileX;
        this.tileY = tileY;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void config(IDoodleItem item, Paint paint) {
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.clearShadowLayer();
        paint.setMaskFilter(null);
        if (type == Type.BITMAP && bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, tileX, tileY);
            if (matrix != null) shader.setLocalMatrix(matrix);
            paint.setColor(0xFFFFFFFF);
            paint.setShader(shader);
            paint.setFilterBitmap(false);
        } else if (type == Type.DOTTED_LINE) {
            paint.setColor(value);
            float size = Math.max(1f, item.getSize());
            paint.setPathEffect(new DashPathEffect(new float[]{size, size * 1.5f}, 0));
        } else if (type == Type.SHADOW_LAYER) {
            paint.setColor(value);
            paint.setShadowLayer(Math.max(1f, item.getSize() / 2), 0, 0, value);
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, item.getSize() / 4), BlurMaskFilter.Blur.SOLID));
        } else {
            paint.setColor(value);
        }
    }
}
