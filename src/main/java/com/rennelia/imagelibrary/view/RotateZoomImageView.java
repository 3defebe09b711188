/*
 * Moves, scales and rotates an ImageView placed in a RelativeLayout when this object is set as
 * that view's touch listener. touchMode drives everything: a first finger sets 1, which drags the
 * view by rewriting its margins. A second finger spread more than 10 px apart sets 2, which scales
 * by the change in finger spread and rotates by the change in the angle of the line between the
 * fingers. Lifting a second finger sets 0. The view being handled must hold a BitmapDrawable and
 * have RelativeLayout.LayoutParams, because both are cast without a check.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateZoomImageView extends AppCompatImageView
        implements View.OnTouchListener {

    /**
     * This is the total rotation in degrees, built up from the change in angle on each two-finger
     * move.
     */
    public float angle;
    /**
     * Holds the last scale applied, either by a two-finger gesture or by setScalediff; the
     * two-finger branch also adds it as pixels to the margins.
     */
    public float scaleDiff;

    // 0 = none, 1 = dragging, 2 = scaling/rotating
    public int touchMode = 0;
    public RelativeLayout.LayoutParams layoutParams;
    /**
     * Finger spread when a scale was last applied; it is reset after each accepted scale, so each
     * move scales by the change since the one before.
     */
    public float initialDistance = 1f;
    public float startAngle = 0f;
    public float currentAngle = 0f;
    public float offsetX = 0;
    public float offsetY = 0;
    public float lastRawX = 0;
    public float lastRawY = 0;
    public float deltaAngle = 0;

    public RotateZoomImageView(Context context) {
        super(context);
        initView();
    }

    public RotateZoomImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public RotateZoomImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    public final void initView() {
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getScalediff() {
        return scaleDiff;
    }

    /**
     * Scales both axes by the same factor so the image keeps its aspect ratio.
     */
    public void setScalediff(float scalediff) {
        this.scaleDiff = scalediff;
        setScaleX(scalediff);
        setScaleY(scalediff);
        invalidate();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imgView = (ImageView) v;
        BitmapDrawable drawable = (BitmapDrawable) imgView.getDrawable();
        // Anti-aliasing smooths the bitmap's edges once the view is rotated or scaled.
        drawable.setAntiAlias(true);

        // The mask removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                int x = layoutParams.width;
                int y = layoutParams.height;
                // The offset is the grab point relative to the margin: with leftMargin 50 and rawX
                // 80, offsetX is 30, so a move to rawX 130 gives leftMargin 100.
                offsetX = event.getRawX() - layoutParams.leftMargin;
                offsetY = event.getRawY() - layoutParams.topMargin;
                touchMode = 1;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:


                initialDistance = distance(event);

                // When the spread is 10 px or less the mode is left as it was, so a drag in
                // progress keeps going.
                if (initialDistance > 10f) {
                    touchMode = 2; // scaling
                }

                startAngle = angleBetween(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (touchMode == 1){


                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();

                    // The drag follows the raw screen position of the first pointer minus the
                    // offset taken at ACTION_DOWN.
                    int left = layoutParams.leftMargin = (int) (lastRawX - offsetX);
                    int top = layoutParams.topMargin = (int) (lastRawY - offsetY);
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    // With width 100 and left 50, rightMargin becomes 550; with height 80 and top
                    // 20, bottomMargin becomes 820.
                    layoutParams.rightMargin = left + (5 * layoutParams.width);
                    layoutParams.bottomMargin = top + (10 * layoutParams.height);
                    imgView.setLayoutParams(layoutParams);

                } else if (touchMode == 2 && event.getPointerCount() == 2) {

                    currentAngle = angleBetween(event);// get the current angle
                    deltaAngle = currentAngle - startAngle; // difference in angle from the last event
                    // Storing the current angle makes each event rotate only by its own change:
                    // going from 30 to 35 degrees rotates the view by 5.
                    startAngle = currentAngle;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    float newDist = distance(event);

                    if (newDist > 10f) {

                        // Ratio of the current spread to the spread last applied, times the
                        // present scale. For example, 100 px to 120 px at scaleX 1 gives 1.2.
                        float scale = (newDist / initialDistance) * imgView.getScaleX(); // the new scale

                        // A scale of 0.6 or below is not applied, and initialDistance is kept, so
                        // pinching further in is still measured from the same base.
                        if (scale > 0.6) {

                            scaleDiff = scale;
                            initialDistance = newDist;
                            imgView.setScaleX(scale);
                            imgView.setScaleY(scale);
                        }
                    }

                    angle += deltaAngle;
                    // A zero-length animation applies the rotation at once.
                    imgView.animate().rotationBy(deltaAngle)
                            .setDuration(0).setInterpolator(new LinearInterpolator()).start();
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();

                    // scaleDiff is added as pixels: rawX 200, offsetX 30 and scaleDiff 1.2 give
                    // (int) 171.2, which is 171.
                    int left = layoutParams.leftMargin = (int) (lastRawX - offsetX + scaleDiff);
                    int top = layoutParams.topMargin = (int) (lastRawY - offsetY + scaleDiff);
                    layoutParams.rightMargin = 0;
                    layoutParams.bottomMargin = 0;
                    layoutParams.rightMargin = left + (5 * layoutParams.width);
                    layoutParams.bottomMargin = top + (10 * layoutParams.height);
                    imgView.setLayoutParams(layoutParams);

                }

                break;

            case MotionEvent.ACTION_POINTER_UP:

                // Dropping to mode 0 stops the finger left on the screen from dragging until a new
                // ACTION_DOWN.
                touchMode = 0;
                break;
        }

        // Returning true for every event keeps the later MOVE and UP events coming to this
        // listener.
        return true;
    }

    /**
     * This is the straight-line distance between pointers 0 and 1: a difference of 3 and 4 gives
     * 5. The event must have at least two pointers.
     */
    public final float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle of the line between the first two pointers.
     *
     * @param event touch event with at least two pointers
     * @return Degrees
     */
    public final float angleBetween(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // atan2 returns values from -π to π, so the result lies between -180 and 180; pointer 0
        // directly left of pointer 1 gives 180.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
}
