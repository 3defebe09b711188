// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.graphics.Paint;

import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    BRUSH, ERASER, MOSAIC;

    /** The eraser paints the original image back in under its path. */
    @Override
    public void config(IDoodleItem item, Paint paint) {
        if (this == ERASER) {
            DoodleColor color = item.getColor() instanceof DoodleColor ? (DoodleColor) item.getColor() : null;
            if (color == null || color.bitmap != item.getDoodle().getBitmap()) {
                item.setColor(new DoodleColor(item.getDoodle().getBitmap()));
            }
        }
    }
}
