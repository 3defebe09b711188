// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;

/**
 * A dividing line of a layout, from start to end in layout coordinates.
 */
public class Line {

    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    /** The directions under the name the export reads them by. */
    public static final class Orientation {
        public static final Direction HORIZONTAL = Direction.HORIZONTAL;
        public static final Direction VERTICAL = Direction.VERTICAL;

        private Orientation() {
        }
    }

    public final PointF start;
    public final PointF end;
    public final Direction direction;

    public Line(PointF start, PointF end, Direction direction) {
        this.start = start;
        this.end = end;
        this.direction = direction;
    }
}
