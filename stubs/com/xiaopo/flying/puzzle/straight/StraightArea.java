// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle.straight;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.Area;

/**
 * An axis-aligned rectangular area; its corners are rounded by the round percent.
 */
public class StraightArea extends Area {

    public StraightArea(PointF lt, PointF rt, PointF rb, PointF lb) {
        super(lt, rt, rb, lb);
    }

    @Override
    public Area copy() {
        StraightArea a = new StraightArea(new PointF(lt.x, lt.y), new PointF(rt.x, rt.y), new PointF(rb.x, rb.y), new PointF(lb.x, lb.y));
        a.padding = padding;
        a.radian = radian;
        return a;
    }
}
