/*
 * Draws a horizontal track from min to max, with a thicker filled part up to a round thumb, and
 * moves the thumb by touch or by setProgress. initConfig keeps min below max and progress inside
 * them, and makes the thumb wider than the tracks. calculateDimensions turns the view width into
 * the track ends left and right, which thumbX and seekTo use to convert between a value and an x
 * position. A touch goes down, move, up through seekTo, which snaps to sections or whole numbers
 * and reports each changed value. With rtl the same mapping runs from right to left.
 */
package com.rennelia.imagelibrary.view.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.imageeditor.ui.widget.seekbar.SeekBarConfigurator;

/**
 * A horizontal seek bar: a track from min to max, a thumb at the progress, the value shown over
 * the thumb. Listeners hear a change on every move, a touch start, the release and the settled
 * value.
 */
public class BubbleSeekBar extends View {

    /**
     * Listener with every callback shape the bar's users override, all empty by default. The
     * (bar, progress, fromUser) methods run when a touch starts, the (bar, progress, progressFloat)
     * methods when it is released, and the four-argument getProgressOnFinally / onProgressSettled
     * when the value settles after a touch or a configuration change.
     */
    public static class OnProgressChangedListener {
        /**
         * seekTo calls this with fromUser true each time a touch changes the value, and
         * setProgress calls it with false.
         */
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        /**
         * Called first on ACTION_UP or ACTION_CANCEL, with the value the touch left behind.
         */
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        /**
         * Reached through the default onProgressSettled, so an override of onProgressSettled that
         * does not call super skips it.
         */
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        public void onProgressSettled(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            getProgressOnFinally(bubbleSeekBar, progress, progressFloat, fromUser);
        }

        /**
         * onTouchEvent calls this on ACTION_DOWN before seeking to the touched point, so progress
         * is still the value from before the touch.
         */
        public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
        }

        /**
         * Also called on ACTION_DOWN, right after the int-and-boolean onStartTrackingTouch, with
         * the same earlier value.
         */
        public void onStopTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser) {
        }

        /**
         * The type of the third argument picks the overload. This float one runs on release,
         * between getProgressOnActionUp and onProgressSettled.
         */
        public void onStartTrackingTouch(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }
    }

    /** The same listener for users that override only some of it. */
    public static class OnProgressChangedAdapter extends OnProgressChangedListener {
    }

    /** Listener of the four events under their other names. */
    public interface ProgressListener {
        /**
         * Receives the adapted events through setOnProgressChangedListener(ProgressListener), from
         * the bar's onProgressChanged.
         */
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Fed by getProgressOnFinally, so it runs after setProgress and after each release.
         */
        void onProgressStopped(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Runs when a touch ends (ACTION_UP or ACTION_CANCEL), before onProgressStopped.
         */
        void onProgressStarted(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /**
         * Runs on ACTION_DOWN, with the value from before the thumb jumps to the finger.
         */
        void onProgressReleased(BubbleSeekBar bubbleSeekBar, int progress, boolean fromUser);
    }

    /**
     * initConfig swaps a reversed range and widens an empty one by 100.
     */
    public float min = 0f;
    public float max = 100f;
    /**
     * Held within min..max by initConfig, setProgress and seekTo. seekTo also rounds it to a whole
     * number unless floatType is set.
     */
    public float progress = 0f;
    /**
     * When false, seekTo rounds each touched value and onDraw prints it as an integer.
     */
    public boolean floatType;
    /**
     * This and the three sizes below are in pixels and are set from dp in the constructor.
     */
    public int trackSize;
    public int secondTrackSize;
    public int thumbRadius;
    public int thumbRadiusOnDragging;
    public int trackColor = Color.parseColor("#FF6D6D6D");
    public int secondTrackColor = Color.parseColor("#FFFFD200");
    public int thumbColor = Color.parseColor("#FFFFD200");
    /**
     * Number of equal steps between min and max that seekTo snaps to when seekBySection or
     * seekStepSection is on. Values below 1 count as 1.
     */
    public int sectionCount = 10;
    public boolean showSectionMark;
    public boolean autoAdjustSectionMark;
    public boolean showSectionText;
    public int sectionTextSize;
    public int sectionTextColor = Color.WHITE;
    public int sectionTextPosition;
    public int sectionTextInterval = 1;
    /**
     * The value is drawn above the thumb only while this is true and hideBubble is false.
     */
    public boolean showThumbText = true;
    public int thumbTextSize;
    public int thumbTextColor = Color.WHITE;
    /**
     * Makes onDraw print one decimal even when floatType is false: 42.5 set by setProgress shows
     * as "42.5".
     */
    public boolean showProgressInFloat;
    public long animDuration = 200L;
    /**
     * When false, ACTION_DOWN leaves the thumb in place, and the thumb first moves on ACTION_MOVE.
     */
    public boolean touchToSeek = true;
    public boolean seekStepSection;
    public boolean seekBySection;
    public int bubbleColor = Color.parseColor("#FFFFD200");
    public int bubbleTextSize;
    public int bubbleTextColor = Color.BLACK;
    public boolean alwaysShowBubble;
    public long alwaysShowBubbleDelay;
    public boolean hideBubble;
    /**
     * Mirrors the mapping in thumbX and seekTo, so min sits at the right end and the filled track
     * grows from there.
     */
    public boolean rtl;

    /**
     * When null, no callbacks are made. setProgress and onTouchEvent check it on each call.
     */
    public OnProgressChangedListener onProgressChangedListener;
    /**
     * Created by the first onDraw and then reused. Stroke width, color and text size are set again
     * before each shape.
     */
    public Paint paint;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Move events seek only while it is
     * set, and onDraw uses the dragging radius.
     */
    private boolean dragging;
    /**
     * Track ends in view pixels, from calculateDimensions. Equal ends mean the track has no
     * length, and seekTo then ignores the touch.
     */
    private float left;
    private float right;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2 these become 4, 6, 14 and 18 pixels. initConfig then raises any of them
        // that breaks the order of track, second track and thumb.
        trackSize = dp(2);
        secondTrackSize = dp(3);
        thumbRadius = dp(7);
        thumbRadiusOnDragging = dp(9);
        sectionTextSize = sp(12);
        thumbTextSize = sp(12);
        bubbleTextSize = sp(12);
        initConfig();
    }

    private int dp(float value) {
        // The cast truncates: at density 1.5, dp(3) is 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** Puts the range in order and the progress inside it. */
    public void initConfig() {
        // After this call max - min is not zero, so the divisions in thumbX and seekTo have a
        // non-zero divisor.
        if (min == max) {
            max = min + 100f;
        }
        // Example: min 50 and max 10 become 10..50, and a progress of 70 is then clamped to 50.
        if (min > max) {
            float t = max;
            max = min;
            min = t;
        }
        progress = Math.max(min, Math.min(max, progress));
        // Example: trackSize 4 and secondTrackSize 4 give secondTrackSize 6. Then a thumbRadius of
        // 5 becomes 8 and a dragging radius of 5 becomes 12.
        if (secondTrackSize <= trackSize) {
            secondTrackSize = trackSize + 2;
        }
        if (thumbRadius <= secondTrackSize) {
            thumbRadius = secondTrackSize + 2;
        }
        if (thumbRadiusOnDragging <= secondTrackSize) {
            thumbRadiusOnDragging = secondTrackSize * 2;
        }
    }

    /** Works out the track's ends from the view's width. */
    public void calculateDimensions() {
        // Both ends are inset by the larger thumb radius so a thumb at either end is drawn whole.
        // With width 200, radius 18 and no padding, left is 18 and right is 182.
        float pad = Math.max(thumbRadius, thumbRadiusOnDragging) + getPaddingLeft();
        left = pad;
        // The max keeps right from falling below left on a view narrower than two radii.
        right = Math.max(pad, getWidth() - Math.max(thumbRadius, thumbRadiusOnDragging) - getPaddingRight());
    }

    /** A configurator filled with the bar's current settings; apply() writes them back. */
    public SeekBarConfigurator getConfigBuilder() {
        // Each setting is copied by value, so edits to the configurator leave the bar unchanged
        // until they are written back.
        SeekBarConfigurator c = new SeekBarConfigurator(this);
        c.min = min;
        c.max = max;
        c.progress = progress;
        c.floatType = floatType;
        c.trackSize = trackSize;
        c.secondTrackSize = secondTrackSize;
        c.thumbRadius = thumbRadius;
        c.thumbRadiusOnDragging = thumbRadiusOnDragging;
        c.trackColor = trackColor;
        c.secondTrackColor = secondTrackColor;
        c.thumbColor = thumbColor;
        c.sectionCount = sectionCount;
        c.showSectionMark = showSectionMark;
        c.autoAdjustSectionMark = autoAdjustSectionMark;
        c.showSectionText = showSectionText;
        c.sectionTextSize = sectionTextSize;
        c.sectionTextColor = sectionTextColor;
        c.sectionTextPosition = sectionTextPosition;
        c.sectionTextInterval = sectionTextInterval;
        c.showThumbText = showThumbText;
        c.thumbTextSize = thumbTextSize;
        c.thumbTextColor = thumbTextColor;
        c.showProgressInFloat = showProgressInFloat;
        c.animDuration = animDuration;
        c.touchToSeek = touchToSeek;
        c.seekStepSection = seekStepSection;
        c.seekBySection = seekBySection;
        c.bubbleColor = bubbleColor;
        c.bubbleTextSize = bubbleTextSize;
        c.bubbleTextColor = bubbleTextColor;
        c.alwaysShowBubble = alwaysShowBubble;
        c.alwaysShowBubbleDelay = alwaysShowBubbleDelay;
        c.hideBubble = hideBubble;
        c.rtl = rtl;
        return c;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    public void setOnProgressChangedListener(final ProgressListener listener) {
        // A null ProgressListener removes any listener. The wrapper leaves onStopTrackingTouch and
        // the float onStartTrackingTouch empty, and the base class's onProgressSettled still
        // reaches the overridden getProgressOnFinally.
        this.onProgressChangedListener = listener == null ? null : new OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
                listener.onProgressChanged(bar, progress, progressFloat, fromUser);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
                listener.onProgressStarted(bar, progress, progressFloat);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
                listener.onProgressStopped(bar, progress, progressFloat, fromUser);
            }

            @Override
            public void onStartTrackingTouch(BubbleSeekBar bar, int progress, boolean fromUser) {
                listener.onProgressReleased(bar, progress, fromUser);
            }
        };
    }

    public int getProgress() {
        // Rounds half up: 42.5 gives 43, and -0.5 gives 0.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    /** Moves the thumb; listeners hear the change and the settled value (not from the user). */
    public void setProgress(float value) {
        // Clamps but does not round, so a bar without floatType can still hold a fraction set from
        // code.
        progress = Math.max(min, Math.min(max, value));
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            onProgressChangedListener.onProgressSettled(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2: thumb diameter 36, text 24 and gap 16 give 76 pixels plus padding.
        // resolveSize lets an exact spec win and caps the result at an at-most spec.
        int height = Math.max(thumbRadiusOnDragging * 2, thumbRadius * 2) + thumbTextSize + dp(8)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(dp(180), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track ends depend on the width, so they are recomputed on each size change.
        calculateDimensions();
    }

    private float thumbX() {
        // Example: min 0, max 100, progress 25, left 18 and right 182 give a fraction of 0.25 and
        // x 59. Under rtl the fraction becomes 0.75 and x 141.
        float fraction = (progress - min) / (max - min);
        if (rtl) {
            fraction = 1f - fraction;
        }
        return left + (right - left) * fraction;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setTextAlign(Paint.Align.CENTER);
        }
        // Done on every frame, so a changed padding or thumb radius shows without a size change.
        calculateDimensions();
        // The track sits above the bottom padding by the larger thumb radius, which leaves the
        // space above it for the value text.
        float y = getHeight() - getPaddingBottom() - Math.max(thumbRadius, thumbRadiusOnDragging);
        float x = thumbX();
        paint.setStrokeWidth(trackSize);
        paint.setColor(trackColor);
        canvas.drawLine(left, y, right, y, paint);
        paint.setStrokeWidth(secondTrackSize);
        paint.setColor(secondTrackColor);
        // The filled part starts at the min end, which is the right end under rtl.
        canvas.drawLine(rtl ? right : left, y, x, y, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, y, dragging ? thumbRadiusOnDragging : thumbRadius, paint);
        if (showThumbText && !hideBubble) {
            paint.setTextSize(thumbTextSize);
            paint.setColor(thumbTextColor);
            // Locale.US keeps a dot as the decimal separator whatever the device language.
            String text = floatType || showProgressInFloat
                    ? String.format(java.util.Locale.US, "%.1f", progress) : String.valueOf(getProgress());
            // The text baseline sits 4dp above the top of the larger thumb.
            canvas.drawText(text, x, y - Math.max(thumbRadius, thumbRadiusOnDragging) - dp(4), paint);
        }
    }

    private void seekTo(float x) {
        // An unmeasured bar can have equal ends. One recompute is tried, and if the track still
        // has no length the touch is ignored, since the division below would have no width.
        if (right <= left) {
            calculateDimensions();
        }
        if (right <= left) {
            return;
        }
        float fraction = (x - left) / (right - left);
        // An x outside the track clamps to its ends, so a touch left of the track selects min (or
        // max under rtl).
        fraction = Math.max(0f, Math.min(1f, fraction));
        if (rtl) {
            fraction = 1f - fraction;
        }
        float value = min + (max - min) * fraction;
        if (seekBySection || seekStepSection) {
            // Example: min 0, max 100 and sectionCount 4 give a step of 25, so 60 becomes 50
            // because 2.4 rounds to 2.
            float step = (max - min) / Math.max(1, sectionCount);
            value = min + Math.round((value - min) / step) * step;
        }
        if (!floatType) {
            // Snapped values are rounded as well: with a step of 33.33, 33.33 becomes 33.
            value = Math.round(value);
        }
        // Listeners hear only real changes, so a move within the same whole number sends nothing,
        // but the view still redraws.
        if (value != progress) {
            progress = value;
            if (onProgressChangedListener != null) {
                onProgressChangedListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning false on ACTION_DOWN means the view receives no further events of that
            // gesture.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent views from intercepting the drag while the finger is down. This is
                // undone on ACTION_UP or ACTION_CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                if (onProgressChangedListener != null) {
                    // Both calls come before seekTo, so both get the value from before the touch.
                    onProgressChangedListener.onStartTrackingTouch(this, getProgress(), true);
                    onProgressChangedListener.onStopTrackingTouch(this, getProgress(), true);
                }
                if (touchToSeek) {
                    seekTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    seekTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel ends the drag the same way as up: the thumb shrinks back and
            // getProgressOnActionUp, the float onStartTrackingTouch and onProgressSettled
            // (fromUser true) fire in that order.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = false;
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    onProgressChangedListener.onStartTrackingTouch(this, getProgress(), getProgressFloat());
                    onProgressChangedListener.onProgressSettled(this, getProgress(), getProgressFloat(), true);
                }
                invalidate();
                return true;
            default:
                // Other actions, such as a second finger going down, go to View's default
                // handling.
                return super.onTouchEvent(event);
        }
    }
}
