// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle.core;

import android.graphics.Bitmap;

/** The doodle board: the image, its items, the current pen, shape, colour and size. */
public interface IDoodle {
    Bitmap getBitmap();

    Bitmap getDoodleBitmap();

    void setPen(IDoodlePen pen);

    IDoodlePen getPen();

    void setShape(IDoodleShape shape);

    IDoodleShape getShape();

    void setColor(IDoodleColor color);

    IDoodleColor getColor();

    void setSize(float size);

    float getSize();

    void addItem(IDoodleItem item);

    boolean undo();

    boolean redo(int step);

    int getItemCount();

    int getRedoItemCount();

    void refresh();
}
