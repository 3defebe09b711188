// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.Line;

/**
 * Geometry helpers for slant areas.
 */
public final class SlantUtils {

    private SlantUtils() {
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * Puts into dst the point at ratio along the edge from start to end (0 = start, 1 = end).
     */
    public static void getPoint(PointF dst, PointF start, PointF end, Line.Direction direction, float ratio) {
        dst.x = start.x + (end.x - start.x) * ratio;
        dst.y = start.y + (end.y - start.y) * ratio;
    }
}
