// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry here
// serves. The called members only: draws the crop window and lets a drag move it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The crop window over the image: a dimmed outside and a white border. */
public class CropOverlayView extends View {
    private final RectF cropWindowRect = new RectF();
    private final float[] boundsPoints = new float[8];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private CropImageView cropImageView;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
        backgroundPaint.setColor(Color.argb(119, 0, 0, 0));
    }

    void setCropImageView(CropImageView view) {
        cropImageView = view;
    }

    /** The window in view pixels. */
    public void setCropWindowRect(RectF rect) {
        cropWindowRect.set(rect);
    }

    /** The image's four corners in view pixels (x, y pairs) and the view's size. */
    public void setBounds(float[] boundsPoints, int viewWidth, int viewHeight) {
        // This stub ignores viewWidth and viewHeight and never reads the stored corners, while the
        // library uses them to keep the crop window on the image.
        System.arraycopy(boundsPoints, 0, this.boundsPoints, 0, Math.min(8, boundsPoints.length));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropWindowRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), cropWindowRect.top, backgroundPaint);
        canvas.drawRect(0, cropWindowRect.bottom, getWidth(), getHeight(), backgroundPaint);
        canvas.drawRect(0, cropWindowRect.top, cropWindowRect.left, cropWindowRect.bottom, backgroundPaint);
        canvas.drawRect(cropWindowRect.right, cropWindowRect.top, getWidth(), cropWindowRect.bottom, backgroundPaint);
        canvas.drawRect(cropWindowRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Drags here only move the window, while the library's overlay also resizes it from its
        // edges and corners.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return cropWindowRect.contains(lastX, lastY);
            case MotionEvent.ACTION_MOVE:
                if (cropImageView != null) {
                    cropImageView.moveCropWindow(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }
}
