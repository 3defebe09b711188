// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle.core;

import android.graphics.Canvas;

public interface IDoodleItem {
    IDoodle getDoodle();

    void setSize(float size);

    float getSize();

    IDoodleColor getColor();

    void setColor(IDoodleColor color);

    /** Draws the item in bitmap coordinates. */
    void draw(Canvas canvas);
}
