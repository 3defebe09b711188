// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle.core;

import android.graphics.Path;

public interface IDoodleShape {
    /** Builds the outline from the stroke's points (x0, y0, x1, y1, ...). */
    void buildPath(Path path, float[] points, int count);
}
