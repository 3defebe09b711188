/*
 * Dims the whole view in black except for a rectangular window set through the four public rect
 * fields. Callers must set those fields before the view is redrawn.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class OverView extends View {


    /**
     * Window edges in this view's pixels; while rectRight is 0, no dimming is drawn at all.
     */
    public float rectLeft, rectRight, rectBottom, rectTop;
    public Paint backgroundPaint, clearPaint;

    public OverView(Context context) {
        this(context, null);

    }

    public OverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public OverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.BLACK);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode eraser = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(eraser);
    }

  @Override
  public void onDraw(Canvas canvas) {
    if (rectRight != 0) {
      // Draws into an offscreen layer so that the CLEAR paint erases only the black drawn here,
      // leaving whatever lies beneath visible through the hole; restoreToCount then composites the
      // layer.
      int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
      canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
      canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, clearPaint);
      canvas.restoreToCount(count);
    }
    super.onDraw(canvas);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
