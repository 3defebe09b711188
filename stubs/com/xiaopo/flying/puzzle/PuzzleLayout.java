// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layout: the outer bounds cut into areas by the steps of {@link #layout()}. After every step
 * the areas are sorted top to bottom, then left to right, so a later step's position names the
 * area as the earlier steps left it.
 */
public abstract class PuzzleLayout {

    protected final List<Area> areas = new ArrayList<>();
    protected final List<Line> lines = new ArrayList<>();
    protected RectF bounds;
    protected float padding;
    protected float radian;

    /** Cuts the outer area into the layout's areas. */
    public abstract void layout();

    public void setOuterBounds(RectF outer) {
        bounds = new RectF(outer);
        areas.clear();
        lines.clear();
        areas.add(Area.of(new PointF(outer.left, outer.top), new PointF(outer.right, outer.top),
                new PointF(outer.right, outer.bottom), new PointF(outer.left, outer.bottom)));
        layout();
        setPadding(padding);
        setRadian(radian);
    }

    public RectF getOuterBounds() {
        return bounds;
    }

    public int getAreaCount() {
        return areas.size();
    }

    public Area getArea(int position) {
        return areas.get(position);
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setPadding(float padding) {
        this.padding = padding;
        for (Area area : areas) area.setPadding(padding);
    }

    public void setRadian(float radian) {
        this.radian = radian;
        for (Area area : areas) area.setRadian(radian);
    }

    // ---- steps ----

    protected List<Area> addLine(int position, Line.Direction direction, float ratio) {
        return addLine(position, direction, ratio, ratio);
    }

    /** Cuts one area with a line running from startRatio on one side to endRatio on the other. */
    protected List<Area> addLine(int position, Line.Direction direction, float startRatio, float endRatio) {
        Area area = areas.remove(position);
        List<Area> parts = cut(area, direction, new float[]{startRatio}, new float[]{endRatio});
        areas.addAll(parts);
        sortAreas();
        return parts;
    }

    /** Cuts several areas at the same ratio; positions name the areas before any of these cuts. */
    protected void addLines(int[] positions, Line.Direction direction, float ratio) {
        List<Area> targets = new ArrayList<>();
        for (int p : positions) targets.add(areas.get(p));
        for (Area area : targets) {
            areas.remove(area);
            areas.addAll(cut(area, direction, new float[]{ratio}, new float[]{ratio}));
        }
        sortAreas();
    }

    /** Cuts one area into four with a horizontal and a vertical line. */
    protected void addCross(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, horizontalRatio, verticalRatio, verticalRatio);
    }

    protected void addCross(int position, float startRatio1, float endRatio1, float startRatio2, float endRatio2) {
        Area area = areas.remove(position);
        List<Area> rows = cut(area, Line.Direction.HORIZONTAL, new float[]{startRatio1}, new float[]{endRatio1});
        for (Area row : rows) {
            areas.addAll(cut(row, Line.Direction.VERTICAL, new float[]{startRatio2}, new float[]{endRatio2}));
        }
        sortAreas();
    }

    /** Cuts one area into part equal strips along the direction's lines. */
    protected void cutAreaEqualPart(int position, int part, Line.Direction direction) {
        Area area = areas.remove(position);
        float[] r = new float[Math.max(0, part - 1)];
        for (int i = 1; i < part; i++) r[i - 1] = i / (float) part;
        areas.addAll(cut(area, direction, r, r));
        sortAreas();
    }

    /** Cuts one area into a grid with hSize horizontal and vSize vertical lines. */
    protected void cutAreaEqualPart(int position, int hSize, int vSize) {
        Area area = areas.remove(position);
        float[] h = new float[hSize];
        for (int i = 1; i <= hSize; i++) h[i - 1] = i / (float) (hSize + 1);
        float[] v = new float[vSize];
        for (int i = 1; i <= vSize; i++) v[i - 1] = i / (float) (vSize + 1);
        for (Area row : cut(area, Line.Direction.HORIZONTAL, h, h)) {
            areas.addAll(cut(row, Line.Direction.VERTICAL, v, v));
        }
        sortAreas();
    }

    /** Cuts one area into five: four blocks turning around a centre block. */
    protected void cutSpiral(int position) {
        Area area = areas.remove(position);
        RectF r = area.getBoundsUnpadded();
        float x1 = r.left + r.width() / 3f, x2 = r.left + r.width() * 2f / 3f;
        float y1 = r.top + r.height() / 3f, y2 = r.top + r.height() * 2f / 3f;
        areas.add(rect(r.left, r.top, x2, y1));
        areas.add(rect(x2, r.top, r.right, y2));
        areas.add(rect(x1, y2, r.right, r.bottom));
        areas.add(rect(r.left, y1, x1, r.bottom));
        areas.add(rect(x1, y1, x2, y2));
        sortAreas();
    }

    private static Area rect(float l, float t, float r, float b) {
        return Area.of(new PointF(l, t), new PointF(r, t), new PointF(r, b), new PointF(l, b));
    }

    private static PointF lerp(PointF a, PointF b, float t) {
        return new PointF(a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
    }

    /**
     * Cuts an area by lines. A HORIZONTAL line runs from the left side (at startRatio from the
     * top) to the right side (at endRatio); a VERTICAL one from the top side to the bottom side.
     */
    private List<Area> cut(Area area, Line.Direction direction, float[] startRatios, float[] endRatios) {
        List<Area> parts = new ArrayList<>();
        PointF prevA, prevB;
        if (direction == Line.Direction.HORIZONTAL) {
            prevA = area.lt;
            prevB = area.rt;
            for (int i = 0; i < startRatios.length; i++) {
                PointF a = lerp(area.lt, area.lb, startRatios[i]);
                PointF b = lerp(area.rt, area.rb, endRatios[i]);
                lines.add(new Line(a, b, direction));
                parts.add(Area.of(new PointF(prevA.x, prevA.y), new PointF(prevB.x, prevB.y), b, a));
                prevA = a;
                prevB = b;
            }
            parts.add(Area.of(new PointF(prevA.x, prevA.y), new PointF(prevB.x, prevB.y),
                    new PointF(area.rb.x, area.rb.y), new PointF(area.lb.x, area.lb.y)));
        } else {
            prevA = area.lt;
            prevB = area.lb;
            for (int i = 0; i < startRatios.length; i++) {
                PointF a = lerp(area.lt, area.rt, startRatios[i]);
                PointF b = lerp(area.lb, area.rb, endRatios[i]);
                lines.add(new Line(a, b, direction));
                parts.add(Area.of(new PointF(prevA.x, prevA.y), a, b, new PointF(prevB.x, prevB.y)));
                prevA = a;
                prevB = b;
            }
            parts.add(Area.of(new PointF(prevA.x, prevA.y), new PointF(area.rt.x, area.rt.y),
                    new PointF(area.rb.x, area.rb.y), new PointF(prevB.x, prevB.y)));
        }
        return parts;
    }

    protected void sortAreas() {
        Collections.sort(areas, (l, r) -> {
            float dt = l.top() - r.top();
            if (Math.abs(dt) > 0.5f) return dt < 0 ? -1 : 1;
            return Float.compare(l.left(), r.left());
        });
    }
}
