// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.Line;

/**
 * The slant geometry under the names the export calls: distance, and offsetPoint (the point at a
 * ratio along an edge).
 */
public final class SlantMath {

    private SlantMath() {
    }

    public static float distance(PointF a, PointF b) {
        return SlantUtils.distance(a, b);
    }

    public static void offsetPoint(PointF dst, PointF start, PointF end, Line.Direction direction, float ratio) {
        SlantUtils.getPoint(dst, start, end, direction, ratio);
    }
}
