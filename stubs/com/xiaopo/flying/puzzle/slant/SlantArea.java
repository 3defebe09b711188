// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle.slant;

import android.graphics.PointF;

import com.xiaopo.flying.puzzle.Area;

/**
 * A four-cornered area with slanted sides. pointA..D are the corners (A top left, B bottom left,
 * C top right, D bottom right), the edge values the padding on each side and gap the corner
 * rounding, as the export reads them.
 */
public class SlantArea extends Area {

    public float gap;
    public PointF pointA, pointB, pointC, pointD;
    public float edgeX, edgeY, edgeX2, edgeY2;
    public PointF startPoint = new PointF();

    public SlantArea(PointF lt, PointF rt, PointF rb, PointF lb) {
        super(lt, rt, rb, lb);
        pointA = lt;
        pointB = lb;
        pointC = rt;
        pointD = rb;
    }

    @Override
    public void setPadding(float padding) {
        super.setPadding(padding);
        edgeX = edgeY = edgeX2 = edgeY2 = padding;
    }

    @Override
    public void setRadian(float radian) {
        super.setRadian(radian);
        gap = radian;
    }

    @Override
    public Area copy() {
        SlantArea a = new SlantArea(new PointF(lt.x, lt.y), new PointF(rt.x, rt.y), new PointF(rb.x, rb.y), new PointF(lb.x, lb.y));
        a.setPadding(padding);
        a.setRadian(radian);
        return a;
    }
}
