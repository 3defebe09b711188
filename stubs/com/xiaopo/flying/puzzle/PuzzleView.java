// Stand-in for the puzzle library com.xiaopo.flying.puzzle (wuapnjie PuzzleView), which no registry here serves.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shows the photos of a layout, one per area. A tap selects (handles) a piece; dragging moves the
 * photo inside its area; in CLICK_SWAP mode a tap on another piece swaps the two photos.
 */
public class PuzzleView extends View {

    public enum ActionMode {
        NONE, DRAG, CLICK_SWAP
    }

    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece piece, int position);
    }

    protected PuzzleLayout puzzleLayout;
    protected final List<PuzzlePiece> puzzlePieces = new ArrayList<>();
    public PuzzlePiece handlingPiece;
    public ActionMode currentMode = ActionMode.NONE;
    protected final RectF bounds = new RectF();
    protected boolean touchEnable = true;
    protected boolean needDrawLine;
    protected boolean needDrawOuterLine;
    protected int lineSize = 4;
    protected int lineColor = Color.WHITE;
    protected int selectedLineColor = Color.RED;
    protected int handleBarColor = Color.RED;
    protected int duration;
    protected float piecePadding;
    protected float pieceRadian;
    protected OnPieceSelectedListener onPieceSelectedListener;
    protected final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private PuzzlePiece downPiece;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    // ---- layout and pieces ----

    /** Sets the layout; the pieces are cleared (add them again for the new areas). */
    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        puzzlePieces.clear();
        handlingPiece = null;
        currentMode = ActionMode.NONE;
        this.puzzleLayout = puzzleLayout;
        relayout();
        invalidate();
    }

    /** Adds one piece per entry, in the map's order, while free areas remain. */
    public void addPieces(Map<Bitmap, String> images) {
        for (Map.Entry<Bitmap, String> e : images.entrySet()) {
            addPiece(e.getKey(), e.getValue());
        }
        invalidate();
    }

    public void addPiece(Bitmap bitmap, String path) {
        if (puzzleLayout == null) return;
        relayoutIfNeeded();
        int index = puzzlePieces.size();
        if (index >= puzzleLayout.getAreaCount()) return;
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        puzzlePieces.add(new PuzzlePiece(drawable, path, puzzleLayout.getArea(index).copy()));
        invalidate();
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return puzzlePieces;
    }

    public PuzzlePiece getHandlingPiece() {
        return handlingPiece;
    }

    /** Swapping needs a handled piece and another one to swap with. */
    public boolean canSwap() {
        return handlingPiece != null && puzzlePieces.size() > 1;
    }

    /** Replaces the photo of the handled piece. */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece == null) return;
        handlingPiece.drawable = new BitmapDrawable(getResources(), bitmap);
        handlingPiece.path = path;
        handlingPiece.fillArea();
        invalidate();
    }

    /** Ends the handling of the selected piece. */
    public void clearHandling() {
        handlingPiece = null;
        currentMode = ActionMode.NONE;
        invalidate();
    }

    private void relayoutIfNeeded() {
        if (puzzleLayout != null && puzzleLayout.getOuterBounds() == null) relayout();
    }

    /** Lays the layout out in this view's bounds and moves every piece to its area. */
    protected void relayout() {
        if (puzzleLayout == null) return;
        // Before the first measure the areas are laid out in a unit square; onSizeChanged redoes it.
        puzzleLayout.setOuterBounds(bounds.isEmpty() ? new RectF(0, 0, 1, 1) : bounds);
        puzzleLayout.setPadding(piecePadding);
        puzzleLayout.setRadian(pieceRadian);
        for (int i = 0; i < puzzlePieces.size() && i < puzzleLayout.getAreaCount(); i++) {
            puzzlePieces.get(i).setArea(puzzleLayout.getArea(i).copy());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        relayout();
        invalidate();
    }

    // ---- style ----

    public void setPiecePadding(float padding) {
        this.piecePadding = padding;
        relayout();
        invalidate();
    }

    /** Corner rounding, in percent of half the shorter side of each area. */
    public void setPieceRadian(float radian) {
        this.pieceRadian = radian;
        relayout();
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setSelectedLineColor(int selectedLineColor) {
        this.selectedLineColor = selectedLineColor;
        invalidate();
    }

    public void setHandleBarColor(int handleBarColor) {
        this.handleBarColor = handleBarColor;
        invalidate();
    }

    public void setAnimateDuration(int duration) {
        // This stub only stores the duration and animates nothing, while the library animates its
        // pieces over it.
        this.duration = duration;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        this.onPieceSelectedListener = listener;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) return;
        for (PuzzlePiece piece : puzzlePieces) {
            piece.draw(canvas, bitmapPaint);
        }
        linePaint.setStrokeWidth(lineSize);
        if (needDrawLine) {
            linePaint.setColor(lineColor);
            // a layout may be shared with another view: lay it out in this view's bounds
            if (!bounds.isEmpty() && !bounds.equals(puzzleLayout.getOuterBounds())) {
                puzzleLayout.setOuterBounds(bounds);
            }
            // With needDrawLine this stub strokes each area's rounded or slanted outline, while
            // the library draws the layout's dividing lines.
            for (Area area : puzzleLayout.getAreas()) {
                canvas.drawPath(area.getAreaPath(), linePaint);
            }
        }
        if (needDrawOuterLine) {
            linePaint.setColor(lineColor);
            canvas.drawRect(bounds, linePaint);
        }
        if (handlingPiece != null) {
            linePaint.setColor(currentMode == ActionMode.CLICK_SWAP ? handleBarColor : selectedLineColor);
            canvas.drawPath(handlingPiece.area.getAreaPath(), linePaint);
        }
    }

    // ---- touch ----

    protected PuzzlePiece findPiece(float x, float y) {
        for (PuzzlePiece piece : puzzlePieces) {
            if (piece.contains(x, y)) return piece;
        }
        return null;
    }

    /** Swaps the photos (and paths) of two pieces; each photo is fitted to its new area. */
    protected void swap(PuzzlePiece a, PuzzlePiece b) {
        Drawable d = a.drawable;
        String p = a.path;
        a.drawable = b.drawable;
        a.path = b.path;
        b.drawable = d;
        b.path = p;
        a.fillArea();
        b.fillArea();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        // This stub follows one pointer: a drag moves the handled photo, and CLICK_SWAP swaps
        // photos on release. The library also zooms a photo with two fingers and lets the dividing
        // lines be dragged to resize the areas.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                downPiece = findPiece(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentMode != ActionMode.CLICK_SWAP && downPiece != null && downPiece == handlingPiece
                        && (currentMode == ActionMode.DRAG || Math.hypot(x - downX, y - downY) > 10)) {
                    currentMode = ActionMode.DRAG;
                    handlingPiece.matrix.postTranslate(x - lastX, y - lastY);
                    handlingPiece.applyMatrix();
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (currentMode == ActionMode.CLICK_SWAP) {
                    if (downPiece != null && handlingPiece != null && downPiece != handlingPiece) {
                        swap(handlingPiece, downPiece);
                    }
                    currentMode = ActionMode.NONE;
                    handlingPiece = downPiece;
                } else if (currentMode == ActionMode.DRAG) {
                    currentMode = ActionMode.NONE;
                } else {
                    handlingPiece = downPiece;
                    if (downPiece != null && onPieceSelectedListener != null) {
                        onPieceSelectedListener.onPieceSelected(downPiece, puzzlePieces.indexOf(downPiece));
                    }
                }
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (currentMode == ActionMode.DRAG) currentMode = ActionMode.NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
