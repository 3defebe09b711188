// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleItem;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

/**
 * Shows the image fitted to the view with the strokes over it. Strokes are kept in bitmap
 * coordinates; the doodle bitmap is the image with every stroke drawn in order.
 */
public class DoodleView extends FrameLayout implements IDoodle {
    protected final Bitmap mBitmap;
    protected Bitmap mDoodleBitmap;
    protected final IDoodleListener mDoodleListener;
    protected final List<IDoodleItem> mItemStack = new ArrayList<>();
    protected final List<IDoodleItem> mRedoItemStack = new ArrayList<>();
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private float size;
    private IDoodleTouchDetector touchDetector;
    private IDoodleItem drawingItem;
    private boolean ready;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * This stub never reads optimizeDrawing and always draws finished strokes into the cached
     * doodle bitmap, drawing only the stroke in progress live, whereas in the library the flag
     * chooses between that caching and redrawing every item on each frame.
     */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        setWillNotDraw(false);
        mBitmap = bitmap;
        mDoodleListener = listener;
        size = 6 * context.getResources().getDisplayMetrics().density;
        refreshDoodleBitmap();
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        this.touchDetector = detector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) return touchDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (mDoodleListener != null) mDoodleListener.onReady(this);
        }
    }

    private float fitScale() {
        if (getWidth() <= 0 || getHeight() <= 0) return 1f;
        return Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
    }

    private float transX() {
        return getWidth() <= 0 ? 0 : (getWidth() - mBitmap.getWidth() * fitScale()) / 2;
    }

    private float transY() {
        return getHeight() <= 0 ? 0 : (getHeight() - mBitmap.getHeight() * fitScale()) / 2;
    }

    /** View x to bitmap x. */
    public float toX(float touchX) {
        return (touchX - transX()) / fitScale();
    }

    /** View y to bitmap y. */
    public float toY(float touchY) {
        return (touchY - transY()) / fitScale();
    }

    void setDrawingItem(IDoodleItem item) {
        drawingItem = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(transX(), transY());
        float s = fitScale();
        canvas.scale(s, s);
        canvas.drawBitmap(mDoodleBitmap, 0, 0, bitmapPaint);
        if (drawingItem != null) {
            canvas.clipRect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            drawingItem.draw(canvas);
        }
        canvas.restore();
    }

    /** Redraws the image and all strokes into the doodle bitmap. */
    protected synchronized void refreshDoodleBitmap() {
        if (mDoodleBitmap == null) {
            mDoodleBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        mDoodleBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mDoodleBitmap);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        for (IDoodleItem item : mItemStack) {
            item.draw(canvas);
        }
    }

    @Override
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public synchronized Bitmap getDoodleBitmap() {
        return mDoodleBitmap;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void addItem(IDoodleItem item) {
        addItemInner(item);
        mRedoItemStack.clear();
    }

    protected void addItemInner(IDoodleItem item) {
        mItemStack.add(item);
        refresh();
    }

    @Override
    public boolean undo() {
        if (mItemStack.isEmpty()) return false;
        mRedoItemStack.add(mItemStack.remove(mItemStack.size() - 1));
        refresh();
        return true;
    }

    @Override
    public boolean redo(int step) {
        if (mRedoItemStack.isEmpty()) return false;
        for (int i = 0; i < step && !mRedoItemStack.isEmpty(); i++) {
            addItemInner(mRedoItemStack.remove(mRedoItemStack.size() - 1));
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mItemStack.size();
    }

    @Override
    public int getRedoItemCount() {
        return mRedoItemStack.size();
    }

    @Override
    public void refresh() {
        refreshDoodleBitmap();
        invalidate();
    }
}
