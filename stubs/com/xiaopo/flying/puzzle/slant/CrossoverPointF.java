// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

/**
 * A point where two lines of a slant layout cross.
 */
public class CrossoverPointF extends PointF {

    public CrossoverPointF() {
    }

    public CrossoverPointF(float x, float y) {
        super(x, y);
    }
}
