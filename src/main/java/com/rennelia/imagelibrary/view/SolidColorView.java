/*
 * Draws a filled circle, white unless setSolidColors changes it, whose diameter comes from the
 * circle_dia attribute. When showStroke is set, a ring 2 dp wide is drawn inside the circle's
 * edge. Both setters call invalidate so the change is drawn on the next frame.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennelia.imagelibrary.R;

public class SolidColorView extends View {
    public float diameter;
    public boolean showStroke;
    public Paint fillPaint, strokePaint;

    public void setIsShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        invalidate();
    }

    public SolidColorView(Context context) {
        this(context, null);
    }

    public SolidColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolidColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SolidColorView);
        // The default is 0, so a view without the attribute draws a circle of radius 0.
        this.diameter = ta.getDimension(R.styleable.SolidColorView_circle_dia, 0);
        // The TypedArray is recycled only after the value is read, because it can't be used once
        // recycled.
        ta.recycle();
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#FFFF3E5E"));
        int widthDp = 2;
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts dp to px with rounding: at density 2.75 this gives 2 × 2.75 + 0.5 = 6, so 6 px.
        int widthPx = (int) (widthDp * scale + 0.5f);
        strokePaint.setStrokeWidth(widthPx);
    }

    public void setSolidColors(int color) {
        fillPaint.setColor(color);
        // Clearing the shader makes the plain colour show, since a shader on the paint would be
        // drawn instead of the colour.
        fillPaint.setShader(null);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The circle is placed in the top-left square whose side is diameter, whatever size the
        // view is.
        float radius = Math.min(diameter, diameter) / 2;
        canvas.drawCircle(diameter / 2f, diameter / 2f, radius, fillPaint);
        if (showStroke) {
            // Insetting by half the stroke width keeps the ring inside the filled edge: a diameter
            // of 40 and a stroke of 6 give sr 17, with the outer edge at 20.
            float sr = radius - strokePaint.getStrokeWidth() / 2;
            canvas.drawCircle(diameter / 2f, diameter / 2f, sr, strokePaint);
        }
    }

}
