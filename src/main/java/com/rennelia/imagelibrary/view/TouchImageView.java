package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that the user can pinch to zoom (1x to 5x over the fitted size) and drag. The
 * drawable starts fitted like the scale type set on the view (centerCrop fills the view, any other
 * type fits it inside); listeners hear the zooms and drags of the user (not those set from code).
 */
public class TouchImageView extends AppCompatImageView {

    /** Told when the user's pinch or drag changes the zoom or the scroll position. */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    /** A listener that reads the change as a new viewport. */
    public interface ViewportListener extends OnTouchImageViewListener {
        void onViewportChanged();

        @Override
        default void onMove() {
            onViewportChanged();
        }
    }

    /** A listener that reads the change as a new zoom. */
    public interface OnZoomListener extends OnTouchImageViewListener {
        void onZoomChanged();

        @Override
        default void onMove() {
            onZoomChanged();
        }
    }

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 5f;

    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final boolean cropFit;
    private float normalizedScale = 1f;
    /** The point of the drawable (0..1 of its size) that sits at the view's centre. */
    private final PointF center = new PointF(0.5f, 0.5f);
    private OnTouchImageViewListener touchImageViewListener;
    private final PointF last = new PointF();

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cropFit = getScaleType() == ScaleType.CENTER_CROP;
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(normalizedScale * detector.getScaleFactor());
                notifyMoved();
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.touchImageViewListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (center == null) {
            // called by the super constructor, before this view's fields exist
            return;
        }
        normalizedScale = 1f;
        center.set(0.5f, 0.5f);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    public float getCurrentZoom() {
        return normalizedScale;
    }

    /** Zooms to scale times the fitted size (1..5), keeping the centre point. */
    public void setZoom(float scale) {
        normalizedScale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale));
        fitImage();
    }

    /** The drawable point (0..1 of its width and height) at the view's centre. */
    public PointF getScrollPosition() {
        return new PointF(center.x, center.y);
    }

    /** Puts the drawable point (0..1 of its width and height) at the view's centre. */
    public void setScrollPosition(float focusX, float focusY) {
        center.set(focusX, focusY);
        fitImage();
    }

    /** The same as setScrollPosition. */
    public void scrollTo(float focusX, float focusY) {
        setScrollPosition(focusX, focusY);
    }

    /** The drawing matrix's scale: view pixels per drawable pixel. */
    public PointF getScaleForm() {
        drawMatrix.getValues(values);
        return new PointF(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]);
    }

    /** The drawing matrix's translation: where the drawable's top-left corner sits in the view. */
    public PointF getTransForm() {
        drawMatrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    private void notifyMoved() {
        if (touchImageViewListener != null) {
            touchImageViewListener.onMove();
        }
    }

    /** Rebuilds the matrix from the zoom and the centre point, keeping the image over the view. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        drawMatrix.reset();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.setImageMatrix(drawMatrix);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float sx = viewWidth / dw;
        float sy = viewHeight / dh;
        float scale = (cropFit ? Math.max(sx, sy) : Math.min(sx, sy)) * normalizedScale;
        float imageWidth = dw * scale;
        float imageHeight = dh * scale;
        float tx = clampTranslation(viewWidth / 2f - center.x * imageWidth, viewWidth, imageWidth);
        float ty = clampTranslation(viewHeight / 2f - center.y * imageHeight, viewHeight, imageHeight);
        center.set((viewWidth / 2f - tx) / imageWidth, (viewHeight / 2f - ty) / imageHeight);
        drawMatrix.postScale(scale, scale);
        drawMatrix.postTranslate(tx, ty);
        super.setImageMatrix(drawMatrix);
    }

    private static float clampTranslation(float translation, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f;
        }
        return Math.max(viewSize - contentSize, Math.min(0f, translation));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    PointF scaleForm = getScaleForm();
                    float dx = event.getX() - last.x;
                    float dy = event.getY() - last.y;
                    setScrollPosition(center.x - dx / (drawable.getIntrinsicWidth() * scaleForm.x),
                            center.y - dy / (drawable.getIntrinsicHeight() * scaleForm.y));
                    notifyMoved();
                }
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        return true;
    }
}
