// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.graphics.Path;

import cn.hzw.doodle.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    HAND_WRITE;

    @Override
    public void buildPath(Path path, float[] points, int count) {
        path.reset();
        if (count < 2) return;
        path.moveTo(points[0], points[1]);
        if (count == 2) {
            path.lineTo(points[0] + 0.01f, points[1]);
            return;
        }
        for (int i = 2; i + 1 < count; i += 2) {
            float px = points[i - 2], py = points[i - 1];
            path.quadTo(px, py, (px + points[i]) / 2, (py + points[i + 1]) / 2);
        }
        path.lineTo(points[count - 2], points[count - 1]);
    }
}
