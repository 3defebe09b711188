// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.xiaopo.flying.puzzle.slant.SlantArea;
import com.xiaopo.flying.puzzle.straight.StraightArea;

/**
 * One cell of a layout: a four-cornered shape (lt, rt, rb, lb, clockwise on screen), shrunk by
 * the padding on every side and rounded by the radian (percent of half the shorter side).
 */
public abstract class Area {

    public final PointF lt, rt, rb, lb;
    public float padding;
    public float radian;

    protected Area(PointF lt, PointF rt, PointF rb, PointF lb) {
        this.lt = lt;
        this.rt = rt;
        this.rb = rb;
        this.lb = lb;
    }

    /** A straight area when the sides are axis-aligned, else a slant one. */
    public static Area of(PointF lt, PointF rt, PointF rb, PointF lb) {
        final float e = 0.01f;
        boolean straight = Math.abs(lt.y - rt.y) < e && Math.abs(lb.y - rb.y) < e
                && Math.abs(lt.x - lb.x) < e && Math.abs(rt.x - rb.x) < e;
        return straight ? new StraightArea(lt, rt, rb, lb) : new SlantArea(lt, rt, rb, lb);
    }

    public abstract Area copy();

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public float getRoundPercent() {
        return radian;
    }

    public float top() {
        return Math.min(lt.y, rt.y);
    }

    public float left() {
        return Math.min(lt.x, lb.x);
    }

    /** The corners after the padding, in the order lt, rt, rb, lb. */
    public PointF[] paddedCorners() {
        PointF[] p = {lt, rt, rb, lb};
        if (padding <= 0) {
            return new PointF[]{new PointF(lt.x, lt.y), new PointF(rt.x, rt.y), new PointF(rb.x, rb.y), new PointF(lb.x, lb.y)};
        }
        // Each side moves inward by the padding; the new corners are where neighbouring sides meet.
        float[][] lines = new float[4][];
        for (int i = 0; i < 4; i++) {
            PointF a = p[i], b = p[(i + 1) % 4];
            float dx = b.x - a.x, dy = b.y - a.y;
            float len = (float) Math.hypot(dx, dy);
            if (len == 0) len = 1;
            // clockwise on screen (y down): the inside is to the right of the direction of travel
            float nx = -dy / len, ny = dx / len;
            lines[i] = new float[]{a.x + nx * padding, a.y + ny * padding, dx, dy};
        }
        PointF[] out = new PointF[4];
        for (int i = 0; i < 4; i++) {
            float[] l1 = lines[(i + 3) % 4], l2 = lines[i];
            float det = l1[2] * l2[3] - l1[3] * l2[2];
            if (Math.abs(det) < 1e-6f) {
                out[i] = new PointF(l2[0], l2[1]);
            } else {
                float t = ((l2[0] - l1[0]) * l2[3] - (l2[1] - l1[1]) * l2[2]) / det;
                out[i] = new PointF(l1[0] + l1[2] * t, l1[1] + l1[3] * t);
            }
        }
        return out;
    }

    /** The bounding rectangle of the corners, without padding. */
    public RectF getBoundsUnpadded() {
        RectF r = new RectF(lt.x, lt.y, lt.x, lt.y);
        r.union(rt.x, rt.y);
        r.union(rb.x, rb.y);
        r.union(lb.x, lb.y);
        return r;
    }

    /** The bounding rectangle of the padded shape. */
    public RectF getBounds() {
        PointF[] c = paddedCorners();
        RectF r = new RectF(c[0].x, c[0].y, c[0].x, c[0].y);
        for (PointF q : c) r.union(q.x, q.y);
        return r;
    }

    /** The outline to clip a piece to: a rounded rectangle, or the padded slanted shape. */
    public Path getAreaPath() {
        Path path = new Path();
        if (this instanceof StraightArea) {
            RectF rect = getBounds();
            float r = Math.min(rect.width(), rect.height()) / 2f * radian / 100f;
            path.addRoundRect(rect, r, r, Path.Direction.CCW);
        } else {
            PointF[] c = paddedCorners();
            path.moveTo(c[0].x, c[0].y);
            for (int i = 1; i < 4; i++) path.lineTo(c[i].x, c[i].y);
            path.close();
        }
        return path;
    }

    /** Whether (x, y) lies inside the padded shape. */
    public boolean contains(float x, float y) {
        PointF[] c = paddedCorners();
        for (int i = 0; i < 4; i++) {
            PointF a = c[i], b = c[(i + 1) % 4];
            if ((b.x - a.x) * (y - a.y) - (b.y - a.y) * (x - a.x) < 0) return false;
        }
        return true;
    }
}
