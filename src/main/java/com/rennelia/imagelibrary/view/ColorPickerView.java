/*
 * Draws a rounded gradient bar with a circular indicator and reports the color under the indicator
 * as the user drags along one axis. onLayout derives the content box, indicator radius and
 * gradient rectangle from the view size and orientation, rebuilds the shader and reallocates both
 * cache bitmaps. onDraw repaints those caches only while shaderDirty or indicatorDirty is set.
 * computeColor reads a pixel from the cached gradient bitmap, so it depends on onDraw having
 * painted that bitmap since the last layout. Indicator position, colors and bitmaps are carried
 * across state saving through SavedState.
 */
package com.rennelia.imagelibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.DoodleViewLayout.ColorChangeCallback;

public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {

    }

    /**
     * Shadow width in pixels; the indicator circle is drawn this much inside its radius so the
     * gray shadow fits inside the cache bitmap.
     */
    private static final int INDICATOR_BORDER_WIDTH = 3;
    // minimum size along the orientation
    private static final int DEFAULT_SIZE = 420;

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /**
     * colors holds the gradient stops, kept so onLayout can rebuild the shader for new bounds; it
     * stays null until setColors or the first layout supplies the default palette.
     */
    public int colors[], indicatorColor;
    /**
     * Runs from the origin along gradientRect's length, because it paints into gradientBitmap,
     * whose origin matches the rectangle's top-left corner.
     */
    public LinearGradient gradient;
    public final Paint gradientPaint;
    public final Paint indicatorPaint;
    public Orientation orientation;
    // left top right bottom of view's content (without padding)
    public int contentTop, contentLeft, contentBottom, contentRight;
    /**
     * indicatorRadius is set in onLayout and is also half the side of the square indicator cache
     * bitmap.
     */
    public int indicatorRadius, indicatorX, indicatorY;
    /**
     * Last value produced by computeColor; touch handling passes it to the listener.
     */
    public int selectedColor;
    public OnColorPickerChangeListener listener;

    public final Rect gradientRect = new Rect();
    public final Rect indicatorRect = new Rect();

    /**
     * 1x1 placeholders so the fields are never null before onLayout allocates caches of the real
     * size.
     */
    public Bitmap gradientBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    public Bitmap indicatorBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    /**
     * Raised whenever the gradient or orientation changes; onDraw repaints gradientBitmap once and
     * clears it.
     */
    public boolean shaderDirty = true;
    public boolean indicatorDirty = true;
    public boolean indicatorEnabled;

    /** Without attributes every setting takes the default the attributes would give. */
    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software rendering, so that the shadow layer set on indicatorPaint is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);

        // Integer.MAX_VALUE marks the indicator as not yet placed; onLayout then moves it to the
        // view centre.
        indicatorX = indicatorY = Integer.MAX_VALUE;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorPickerView, defStyleAttr, 0);
        indicatorColor = a.getColor(R.styleable.ColorPickerView_indicatorColor, Color.WHITE);
        // Defaults are a white indicator, horizontal orientation and the indicator shown; any
        // orientation value other than 0 selects vertical.
        int orientationId = a.getInteger(R.styleable.ColorPickerView_orientation, 0);
        orientation = orientationId == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        indicatorEnabled = a.getBoolean(R.styleable.ColorPickerView_indicatorEnable, true);
        a.recycle();
    }

    /**
     * Samples the gradient bitmap on every call instead of returning the stored selectedColor, and
     * updates that field as a side effect.
     */
    public int getColor() {
        return computeColor();
    }

    /**
     * Get selected gradient indicator color
     *
     * @return the selected gradient indicator color
     */
    public int getIndicatorColor() {
        return indicatorColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rounded shape is first filled opaque black and the gradient is then drawn over it,
        // so transparent stops show black rather than the view behind.
        if (shaderDirty) {
            // cached resized color bitmap gradient
            Canvas bitmapCanvas = new Canvas(gradientBitmap);

            // create rounded corner bitmap so borders are smooth
            RectF gradientRectBitmap = new RectF(0, 0, gradientBitmap.getWidth(), gradientBitmap.getHeight());

            // The corner radius is half the bar's thickness, which turns the short ends into
            // semicircles; for example a 420x30 horizontal bitmap gets r = 15.
            int r = orientation == Orientation.HORIZONTAL ?
                    gradientBitmap.getHeight() / 2 : gradientBitmap.getWidth() / 2;

            gradientPaint.setColor(0xFF000000);
            bitmapCanvas.drawRoundRect(gradientRectBitmap, r, r, gradientPaint);
            gradientPaint.setShader(gradient);

            bitmapCanvas.drawRoundRect(gradientRectBitmap, r, r, gradientPaint);
            // The shader is removed so the same paint can draw the cached bitmaps without it.
            gradientPaint.setShader(null);

            shaderDirty = false;
        }

        // The cache has the same size as gradientRect, so this draw copies it without scaling.
        canvas.drawBitmap(gradientBitmap, null, gradientRect, gradientPaint);

        if (indicatorEnabled) {
            // create indicator rounded bitmap cache
            if (indicatorDirty) {
                indicatorPaint.setColor(indicatorColor);
                // The shadow radius equals the inset of the circle, which keeps the blur inside
                // the 2*indicatorRadius bitmap.
                indicatorPaint.setShadowLayer(INDICATOR_BORDER_WIDTH, 0, 0, Color.GRAY);

                Canvas bitmapCanvas = new Canvas(indicatorBitmap);
                bitmapCanvas.drawCircle(indicatorRadius, indicatorRadius,
                        indicatorRadius - INDICATOR_BORDER_WIDTH, indicatorPaint);

                indicatorDirty = false;
            }

            // draw indicator bitmap cache
            indicatorRect.set(indicatorX - indicatorRadius,
                    indicatorY - indicatorRadius,
                    indicatorX + indicatorRadius,
                    indicatorY + indicatorRadius);

            // The target square has side 2*indicatorRadius and is centred on the indicator,
            // matching the bitmap size.
            canvas.drawBitmap(indicatorBitmap, null, indicatorRect, gradientPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // calculate size of content (= view size - padding)
        contentTop = getPaddingTop();
        contentLeft = getPaddingLeft();
        contentBottom = getMeasuredHeight() - getPaddingBottom();
        contentRight = getMeasuredWidth() - getPaddingRight();

        // if indicator position is not set use middle as default
        if (indicatorX == Integer.MAX_VALUE || indicatorY == Integer.MAX_VALUE) {
            // Uses the full view size rather than the content box, so with unequal padding the
            // default point is the view centre.
            indicatorX = getWidth() / 2;
            indicatorY = getHeight() / 2;
        }

        int contentHeight = contentBottom - contentTop;
        int contentWidth = contentRight - contentLeft;
        // This starting value is replaced in every branch below.
        int size = Math.min(contentWidth, contentHeight);

        // size is the budget for the bar's thickness. A horizontal view wider than it is tall uses
        // its content height; otherwise it uses a sixth of the width. For example, horizontal
        // content of 600x90 gives size 90.
        if (orientation == Orientation.HORIZONTAL) {
            if (contentWidth > contentHeight) {
                size = contentHeight;
            } else {
                size = contentWidth / 6;
            }
        } else {
            if (contentWidth < contentHeight) {
                size = contentWidth;
            } else {
                size = contentHeight / 6;
            }
        }
        // one ninth of the drawable size
        int d = size / 9;
        // With d = size/9, the indicator diameter is about 7d and the bar is 3d thick; for example
        // size 90 gives d = 10, a radius of 35 and a bar 30 px thick.
        indicatorRadius = d * 7 / 2;

        int gt, gl, gb, gr;
        if (orientation == Orientation.HORIZONTAL) {
            // Both ends of the bar are inset by the indicator radius so the circle stays inside
            // the content at either end. Across the axis the bar is centred on the view; for
            // example width 600 and height 90 give a rectangle from (35,30) to (565,60).
            gl = contentLeft + indicatorRadius;
            gr = contentRight - indicatorRadius;
            gt = getHeight() / 2 - d * 3 / 2;
            gb = getHeight() / 2 + d * 3 / 2;
        } else {
            gt = contentTop + indicatorRadius;
            gb = contentBottom - indicatorRadius;
            gl = getWidth() / 2 - d * 3 / 2;
            gr = getWidth() / 2 + d * 3 / 2;
        }

        gradientRect.set(gl, gt, gr, gb);

        // set gradient bounds
        if (this.colors == null) {
            // setColors runs on every layout, even when colors already exist, because the shader's
            // end point comes from the gradientRect just computed.
            setColors(Color.rgb(255,255,255),
                    Color.rgb(255,0,0),
                    Color.rgb(255,0,255),
                    Color.rgb(0,0,255),
                    Color.rgb(0,255,255),
                    Color.rgb(0,255,0),
                    Color.rgb(255,255,0),
                    Color.rgb(255,0,0),
                    Color.rgb(0,0,0)
        );
        } else {
            setColors(colors);
        }

        // Bitmap.createBitmap needs both sizes to be positive, so layout requires d of at least 1
        // and content longer than twice the indicator radius.
        int cacheHeight = gradientRect.height();
        int cacheWidth = gradientRect.width();
        int bd = indicatorRadius * 2;

        // set gradient cache image
        if (gradientBitmap != null && !gradientBitmap.isRecycled()) {
            gradientBitmap.recycle();
            gradientBitmap = null;
        }

        if (indicatorBitmap != null && !indicatorBitmap.isRecycled()) {
            indicatorBitmap.recycle();
            indicatorBitmap = null;
        }

        gradientBitmap = Bitmap.createBitmap(cacheWidth, cacheHeight, Bitmap.Config.ARGB_8888);
        indicatorBitmap = Bitmap.createBitmap(bd, bd, Bitmap.Config.ARGB_8888);

        // Only the indicator flag is raised here; setColors above has already set shaderDirty.
        if (indicatorEnabled) {
            indicatorDirty = true;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minw = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int minh = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int wm = MeasureSpec.getMode(widthMeasureSpec);

        int h = MeasureSpec.getSize(heightMeasureSpec);
        int hm = MeasureSpec.getMode(heightMeasureSpec);

        // Without an EXACTLY spec, each dimension falls back to the suggested minimum plus
        // padding.
        if (wm != MeasureSpec.EXACTLY) {
            w = minw;
        }

        if (hm != MeasureSpec.EXACTLY) {
            h = minh;
        }

        // The result is then raised to at least DEFAULT_SIZE along the orientation and 70 across
        // it; for example, horizontal wrap_content with no minimum measures 420x70.
        setMeasuredDimension(Math.max(w, orientation == Orientation.HORIZONTAL ? DEFAULT_SIZE : 70),
                Math.max(h, orientation == Orientation.HORIZONTAL ? 70 : DEFAULT_SIZE));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of another type goes to the superclass and leaves this view's fields unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        indicatorX = savedState.indicatorX;
        indicatorY = savedState.indicatorY;
        // The next onLayout rebuilds the gradient from the saved colors, or from the default
        // palette when none were saved.
        colors = savedState.colors; //calculated on redraw
        // shaderDirty, set below, makes onDraw repaint the gradient into this restored bitmap.
        gradientBitmap = savedState.gradientBitmap;

        if (indicatorEnabled) {
            // The indicator bitmap is taken only when the indicator is enabled, matching
            // onSaveInstanceState, which stores it only then.
            indicatorBitmap = savedState.indicatorBitmap;
            indicatorDirty = true;
        }

        shaderDirty = true;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);
        savedState.indicatorX = indicatorX;
        savedState.indicatorY = indicatorY;
        // The bitmaps and the colors array are stored by reference and written out in
        // SavedState.writeToParcel.
        savedState.gradientBitmap = gradientBitmap;
        savedState.colors = colors;

        if (indicatorEnabled) {
            savedState.indicatorBitmap = indicatorBitmap;
        }
        return savedState;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are truncated to whole pixels.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // inside bounds test
        boolean inside;
        // Only the coordinate along the orientation is tested, strictly between the bar's ends. A
        // touch outside is consumed but leaves the indicator and listener alone; for example
        // horizontal content 0..600 with radius 35 accepts x from 36 to 564.
        if (orientation == Orientation.HORIZONTAL) {
            inside = x > contentLeft + indicatorRadius && x < contentRight - indicatorRadius;
        } else {
            inside = y > contentTop + indicatorRadius && y < contentBottom - indicatorRadius;
        }
        if (!inside) {
            return true;
        }

        // The cross coordinate is pinned to the view centre so the indicator stays on the bar.
        if (orientation == Orientation.HORIZONTAL) {
            indicatorX = x;
            indicatorY = getHeight() / 2;
        } else {
            indicatorX = getWidth() / 2;
            indicatorY = y;
        }

        // Down, up and every other action (move, cancel) notify alike. Only a listener that also
        // implements ColorChangeCallback is notified.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // started
            if (listener instanceof ColorChangeCallback) {
                computeColor();
                ((ColorChangeCallback) listener).onColorChanged(this, selectedColor);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {// ended
            if (listener instanceof ColorChangeCallback) {
                computeColor();
                ((ColorChangeCallback) listener).onColorChanged(this, selectedColor);
            }
        } else {
            // moving inside the object
            if (listener instanceof ColorChangeCallback) {
                computeColor();
                ((ColorChangeCallback) listener).onColorChanged(this, selectedColor);
            }
        }

        // Redraws the indicator at its new spot; returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }

    /**
     * Set color's array for the gradient
     *
     * @param colors the selected color's range
     */
    public void setColors(int... colors) {
        // positions is null, so the stops are spaced evenly, and LinearGradient needs at least two
        // colors. Before the first layout gradientRect is empty, so the shader has zero length
        // until onLayout calls this again.
        gradient = null;
        this.colors = colors;

        if (orientation == Orientation.HORIZONTAL) {
            gradient = new LinearGradient(0, 0,
                    gradientRect.width(), 0, colors, null, Shader.TileMode.CLAMP);
        } else {
            gradient = new LinearGradient(0, 0,
                    0, gradientRect.height(), colors, null, Shader.TileMode.CLAMP);
        }

        shaderDirty = true;
        invalidate();
    }

    /**
     * Set gradient indicator color
     *
     * @param color the selected gradient indicator color
     */
    public void setIndicatorColor(int color) {
        // Only the indicator cache is marked dirty; the new color shows on the next draw when the
        // indicator is enabled.
        indicatorColor = color;
        indicatorDirty = true;
        invalidate();
    }


    public final int computeColor() {
        int x, y;
        // Samples the middle of the bar's thickness at the indicator's offset from gradientRect's
        // start. A position before the start maps to 1 and one past the end maps to the last
        // pixel; for example gradientRect.left 35 and indicatorX 100 give x = 65.
        if (orientation == Orientation.HORIZONTAL) {
            y = (gradientRect.bottom - gradientRect.top) / 2;

            if (indicatorX < gradientRect.left) {
                x = 1;
            } else if (indicatorX > gradientRect.right) {
                x = gradientBitmap.getWidth() - 1;
            } else {
                x = indicatorX - gradientRect.left;
            }
        } else {
            x = (gradientRect.right - gradientRect.left) / 2;

            if (indicatorY < gradientRect.top) {
                y = 1;
            } else if (indicatorY > gradientRect.bottom) {
                y = gradientBitmap.getHeight() - 1;
            } else {
                y = indicatorY - gradientRect.top;
            }
        }

        // The pixel is split into its channels and repacked into the same ARGB int, which is also
        // stored in selectedColor.
        final int cR = gradientBitmap.getPixel(x, y);
        final int a = Color.alpha(cR);
        final int r = Color.red(cR);
        final int g = Color.green(cR);
        final int b = Color.blue(cR);

        return selectedColor = Color.argb(a, r, g, b);
    }

    /**
     * The fields must be written in the same order the Parcel constructor reads them: x, y,
     * gradient bitmap, colors, indicator bitmap.
     */
    @SuppressWarnings("all")
    public static class SavedState extends BaseSavedState {
        public Bitmap gradientBitmap, indicatorBitmap = null;
        public int indicatorX, indicatorY;
        public int[] colors;

        public SavedState(Parcelable state) {
            super(state);
        }

        public SavedState(Parcel in) {
            super(in);
            indicatorX = in.readInt();
            indicatorY = in.readInt();
            gradientBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            colors = in.createIntArray();
            // A null indicator bitmap, saved when the indicator is disabled, is written and read
            // back as null.
            indicatorBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        }

        /**
         * The framework uses this to rebuild the state from a Parcel through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(indicatorX);
            out.writeInt(indicatorY);
            out.writeParcelable(gradientBitmap, flags);
            out.writeIntArray(colors);

            out.writeParcelable(indicatorBitmap, flags);
        }
    }

    /**
     * Passing null stops notifications, because the instanceof check in onTouchEvent fails on
     * null.
     */
    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only requests a layout; onLayout then recomputes the bar, rebuilds the shader in the new
     * direction and reallocates both caches, and onMeasure swaps its minimums.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        indicatorDirty = true;
        shaderDirty = true;
        requestLayout();
    }
}
