/*
 * Previews a brush as a filled circle centred in the view, using the stroke width as its diameter
 * and the stroke color as its fill. Each of the two setters triggers a redraw.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PaintModeView extends View {
    public Paint paint;
    public float radius;
    /**
     * -1 marks the width as unset; getStokeWidth then replaces it with the measured height.
     */
    public float mStrokeWidth = -1;
    public int mStrokeColor;

    public PaintModeView(Context context) {
        super(context);
        initPaint();
    }

    public PaintModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PaintModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public int getStokeColor(){
        return  mStrokeColor;
    }

    public float getStokeWidth(){
        if(mStrokeWidth < 0){
            // A view measured 48 pixels tall thus reports, and keeps, a stroke width of 48.
            mStrokeWidth = getMeasuredHeight();
        }
        return  mStrokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is applied on every draw, so mStrokeColor replaces the red set in initPaint.
        paint.setColor(mStrokeColor);
        radius = mStrokeWidth / 2;
        // Shifting right by one halves the size, so a width of 101 gives a centre at 50.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, radius, paint);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }

    public void setPaintStrokeColor(int color){
        mStrokeColor = color;
        invalidate();
    }
    public void setPaintStrokeWidth(float width){
        mStrokeWidth = width;
        invalidate();
    }
}
