/*
 * Draws one movable sticker, either a text string or a bitmap, with a selection box and four
 * corner buttons, and lets the user drag, rotate, scale, flip, edit or delete it by touch.
 * Position lives in centerX/centerY, orientation in rotation and size in scaleFactor. onTouchEvent
 * changes these and invalidates, and onDraw reads them to lay out contentRect and the button
 * rectangles that the next touch then hit-tests. A two-finger pinch keeps its unfinished angle and
 * scale apart in touchAngleDelta and pointerScale until pointer-up commits them. drawSticker and
 * createTextBitmap reuse the rectangles left by the last onDraw to render the sticker at export
 * size, so the view must have been drawn first.
 */
package com.rennelia.imagelibrary.view;

import app.assetcache.RectUtil;
import app.util3.AppUtilKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rennelia.imagelibrary.R;

/**
 * Holds all sticker state in public mutable fields; the setters below update a paint or flag and
 * invalidate, while the gesture code writes the fields directly.
 */
public class StickerView extends View {

    public static final String LOG_TAG = StickerView.class.getSimpleName();
    /**
     * Vertical step of the last single-finger drag or rotate move, kept after the gesture ends and
     * read on ACTION_UP to tell a tap from a drag; deltaX plays the same role horizontally.
     */
    public float deltaY;

    public long startTime;
    public long endTime;

    /**
     * Gates the two-finger pinch path in ACTION_MOVE; while false, multi-touch moves fall through
     * to the single-finger drag and rotate handling.
     */
    public boolean pointerEnabled;

    public Bitmap editBitmap;

    public Paint boxPaint;
    public Paint boxFillPaint;
    public Paint bitmapPaint;
    public TextPaint textPaint;
    public TextPaint strokePaint;
    /**
     * When true, the text is drawn first with strokePaint, a thicker black fill-and-stroke copy,
     * and then with textPaint on top, which leaves a dark outline.
     */
    public boolean isStroke;

    public Paint boxBackgroundPaint;
    public Paint borderPaint;
    public Paint shadowPaint;
    public Bitmap imageBitmap;

    /**
     * Adds a thin gray rectangle around the padded content box; only onDraw and drawSticker read
     * it, and its setter does not invalidate.
     */
    public boolean shadowEnabled;

    public Rect editRect;
    public RectF borderRect;

    // multi finger
    public boolean isManualRotation;
    /**
     * Rotation of an ongoing pinch relative to its start, in degrees; normalizeAngle adds it to
     * rotation on every draw so the sticker turns live, and ACTION_POINTER_UP folds it into
     * rotation and resets it to 0.
     */
    public float touchAngleDelta = 0f;
    /**
     * Angle of the line between the first two pointers at ACTION_POINTER_DOWN, the reference that
     * touchAngleDelta is measured from.
     */
    public float initialPointerAngle = 0f;
    public float pointerAngle = 0f;
    /**
     * Finger spacing at ACTION_POINTER_DOWN; it starts at 1 so the division in ACTION_MOVE has a
     * non-zero divisor before any pinch.
     */
    public float initialPointerDistance = 1f;
    /**
     * Live pinch scale, current spacing over initialPointerDistance; getScale multiplies it into
     * scaleFactor until ACTION_POINTER_UP commits it and restores 1.
     */
    public float pointerScale = 1.0f;

    /**
     * Set by onDraw when the help box and buttons were drawn in the last frame; a delete tap only
     * calls onDelete while it is true.
     */
    public boolean controlsDrawn;
    public Bitmap flipBitmap, rotateBitmap, deleteBitmap;
    /**
     * Source rectangles covering each button bitmap whole, used with drawBitmap to stretch the
     * icon into its 60 by 60 button rectangle; textRect holds the laid-out text bounds.
     */
    public Rect flipRect, deleteRect, rotateRect, textRect;
    /**
     * contentRect is the on-screen box of the sticker after scaling, and the button RectFs sit on
     * its corners; onDraw recomputes them every frame and onTouchEvent hit-tests the values left
     * by the latest frame.
     */
    public RectF contentRect, deleteButtonRect, rotateButtonRect, editButtonRect, flipButtonRect, bitmapRect;
    /**
     * Current gesture, one of the Gesture constants; chosen on ACTION_DOWN or ACTION_POINTER_DOWN
     * and steering what ACTION_MOVE does.
     */
    public int touchMode = Gesture.NONE;
    /**
     * rotation is the committed angle in degrees; lastX and lastY are the previous point of a drag
     * or rotate, and deltaX is the horizontal step of the last such move.
     */
    public float rotation = 0F, lastX = 0f, lastY = 0f, deltaX;
    /**
     * View size seen at the last layout check, used to rescale the center when the view is
     * resized; a sum of 0 means not yet recorded. gradientAngle picks the gradient direction in
     * applyGradient.
     */
    public int lastWidth, lastHeight, gradientAngle;
    /**
     * Committed scale from the rotate handle and finished pinches; getScale multiplies it with
     * pointerScale.
     */
    public float scaleFactor = 1.0f;
    public boolean needsCenterInit = true;     // centerX/centerY = 0 là tạm thời . Phải nếu view xong mới tính ra kết quả
    /**
     * Starting center passed to the positioned constructor; onDraw uses it on the first frame only
     * when both coordinates are non-zero, otherwise the view center.
     */
    public float initialX;
    public float initialYField;


    public String stickerPath;
    /**
     * 1 selects the text branch in onDraw and any other value the image branch; 2 also enables the
     * border and the default image size, and hides and skips the edit button.
     */
    public int stickerType;

    /**
     * Callbacks raised from onTouchEvent: onDelete, onEdit and onFlip on ACTION_DOWN over the
     * matching button, onSelected with false on a touch outside the sticker and with true on
     * ACTION_UP or ACTION_CANCEL while the help box is shown.
     */
    public interface StickerListener {

        public void onFlip(StickerView stickerTextView);

        public void onDelete(StickerView stickerTextView);

        public void onSelected(StickerView stickerTextView, boolean isSelected);

        public void onEdit(StickerView stickerTextView);
    }

    /**
     * Factor from the bitmap's pixel size to its on-screen size before gesture scaling; 0 means
     * derive it from defaultSizeDp.
     */
    public float imageScale;
    /**
     * Non-empty default text; onDraw returns before drawing anything when text is empty, so image
     * stickers also rely on this staying non-empty.
     */
    public String text = "输入文本";
    public int textSize = 30;
    /**
     * showHelpBox toggles the selection box and buttons; showTopRightButton both draws the flip
     * button and lets onFlip fire.
     */
    public boolean editEnabled = true, showHelpBox = true, showTopRightButton;
    public StickerListener listener;
    public Typeface typeface;
    public int textAlpha = 255, imageAlpha = 255, boxBackgroundAlpha = 255;
    public EditText editText;
    /**
     * Time of the last ACTION_DOWN inside the box, compared on ACTION_UP against a 200 ms tap
     * limit.
     */
    public long lastTouchTime;

    /**
     * Target length in dp of the bitmap's longer side when imageScale has to be derived.
     */
    public int defaultSizeDp = 100;
    public PaintFlagsDrawFilter drawFilter;
    public Context context;
    /**
     * Sticker center in view pixels; being int, fractional moves added in ACTION_MOVE are
     * truncated.
     */
    public int centerX = 0, centerY = 0;

    /**
     * Background colors for text stickers; null or empty means no background box is drawn.
     */
    public int[] gradientColors;

    /**
     * Makes onMeasure reset center and scale on the first measure pass only.
     */
    public boolean firstMeasure = true;

    /**
     * Text sticker constructor; setTypeface has to run after initView because the paints it
     * updates are created there.
     */
    public StickerView(Context context, int stickerType, Typeface typeface) {
        super(context);
        this.context = context;
        this.stickerType = stickerType;
        initView(context, null);
        setTypeface(typeface);
    }


    /**
     * Image sticker constructor with the default size and no preset position, scale or angle.
     */
    public StickerView(Context context, int stickerType, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.stickerType = stickerType;
        imageBitmap = bitmap;
        initView(context, null);
    }

    /**
     * Image sticker constructor restoring a saved placement: a non-zero scale skips the
     * default-size computation in initView, and a non-zero angle is drawn unchanged because
     * normalizeAngle returns rotation as is until a manual rotation starts.
     */
    public StickerView(Context context, int stickerType, Bitmap bitmap, float scale, float x, float y, float angle) {
        super(context);
        this.rotation = angle;
        this.context = context;
        this.stickerType = stickerType;
        imageBitmap = bitmap;
        imageScale = scale;
        this.initialX = x;
        this.initialYField = y;
        initView(context, null);
    }

    /**
     * Creates every paint, icon bitmap and rectangle the draw and touch code use, so it must run
     * before either; every constructor passes null for typeface, leaving the text typeface to
     * setTypeface.
     */
    public final void initView(Context context, Typeface typeface) {

        boxFillPaint = new Paint();
        boxFillPaint.setColor(Color.parseColor("#66ff0000"));
        // Text size is 23 scaled pixels rounded to the nearest pixel, e.g. a scaledDensity of 3
        // gives 69.5 and so 69.
        textSize = (int) (23 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_delete);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_rotate);
        editBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_text_edit);
        flipBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sticker_horizontal);

        Log.d(LOG_TAG, "mDeleteBitmap : " + deleteBitmap);
        Log.d(LOG_TAG, "mRotateBitmap : " + rotateBitmap);
        Log.d(LOG_TAG, "mEditBitmap : " + editBitmap);

        deleteRect = new Rect(0, 0, deleteBitmap.getWidth(),
                deleteBitmap.getHeight());
        rotateRect = new Rect(0, 0, rotateBitmap.getWidth(),
                rotateBitmap.getHeight());
        editRect = new Rect(0, 0, editBitmap.getWidth(),
                editBitmap.getHeight());
        flipRect = new Rect(0, 0, editBitmap.getWidth(),
                editBitmap.getHeight());


        // Each control button is a fixed 60 by 60 pixel hit and draw area, moved onto the box
        // corners in onDraw.
        deleteButtonRect = new RectF(0, 0, 60, 60);
        rotateButtonRect = new RectF(0, 0, 60, 60);
        editButtonRect = new RectF(0, 0, 60, 60);
        flipButtonRect = new RectF(0, 0, 60, 60);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        // Same size and centering as textPaint but filled and stroked 6 px wide in black, so
        // drawing it under the text leaves an outline.
        strokePaint = new TextPaint();
        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(textSize);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(6);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        textPaint.setAlpha(textAlpha);

        boxPaint = new Paint();
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setAntiAlias(true);
        boxPaint.setStrokeWidth(4);

        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(0);

        boxBackgroundPaint = new Paint();
        boxBackgroundPaint.setAntiAlias(true);
        boxBackgroundPaint.setStyle(Paint.Style.FILL);
        boxBackgroundPaint.setColor(Color.TRANSPARENT);
        boxBackgroundPaint.setAlpha(255);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setStrokeWidth(2);
        shadowPaint.setColor(Color.GRAY);
        shadowPaint.setAlpha(65);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.WHITE);


        // Set on the canvas before drawing the image bitmap so the scaled bitmap is drawn
        // anti-aliased and filtered.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAlpha(imageAlpha);

        contentRect = new RectF();
        textRect = new Rect();
        borderRect = new RectF();
        bitmapRect = new RectF();

        Log.d(LOG_TAG, "mStickerType : " + stickerType);

        // image sticker
        if (2 == stickerType && imageBitmap != null) {

            // Fits the longer bitmap side into defaultSizeDp; for example, if dpToPx returns 300
            // for a 1200 by 800 bitmap, imageScale is 0.25 and bitmapRect becomes 300 by 200.
            if (imageScale == 0) {
                int maxWidthPx = AppUtilKt.dpToPx(context, defaultSizeDp);
                int bitmapMaxSide = Math.max(imageBitmap.getWidth(), imageBitmap.getHeight());
                imageScale = (float) maxWidthPx / bitmapMaxSide;
            }

            // bitmapRect starts at the origin; onDraw moves it onto the sticker center every
            // frame.
            bitmapRect = new RectF(0, 0, imageBitmap.getWidth() * imageScale, imageBitmap.getHeight() * imageScale);
        }
    }

    /**
     * Lays out and draws one frame: resolves the center, draws the text or image branch while
     * filling contentRect, then puts the four buttons on contentRect's corners turned with the
     * sticker, and draws box and icons when showHelpBox is set.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String mtext = text;
        if (TextUtils.isEmpty(mtext)) {
            return;
        }

        int x = centerX;
        int y = centerY;

        // Runs on the first frame only; a saved position with both coordinates non-zero wins over
        // the view center.
        if (needsCenterInit) {
            needsCenterInit = false;

            if (initialX != 0f && initialYField != 0f) {
                centerX = (int) initialX;
                centerY = (int) initialYField;
                x = (int) initialX;
                y = (int) initialYField;
            } else {
                centerX = getWidth() / 2;
                centerY = getHeight() / 2;
                x = getWidth() / 2;
                y = getHeight() / 2;
            }
        }

        // text sticker
        if (1 == stickerType) {
            x = centerX;
            y = centerY;
            float scale = getScale();
            float angle = normalizeAngle(rotation);
            if (!TextUtils.isEmpty(mtext)) {
                Log.d(LOG_TAG, "_x : " + x);
                Log.d(LOG_TAG, "_y : " + y);
                Log.d(LOG_TAG, "line : " + mtext.split("\n").length);
                Log.d(LOG_TAG, "getWidth : " + getWidth());
                Log.d(LOG_TAG, "getHeight : " + getHeight());
                Log.d(LOG_TAG, "mtext.length : " + mtext.length());
                textPaint.getTextBounds(mtext, 0, mtext.length(), textRect);
                // Centers the bounds horizontally on x; getTextBounds measures relative to the
                // baseline, so adding y puts the baseline at the sticker center.
                textRect.offset(x - (textRect.width() >> 1), y);
                Log.d(LOG_TAG, "mTextRect : " + textRect.toString());

                // If the view was resized since the last frame, the center is scaled by the size
                // ratio so the sticker keeps its relative place; e.g. a width change from 1080 to
                // 540 moves centerX from 400 to 200. The first frame only records the size.
                if (lastWidth + lastHeight != 0) {
                    if (getMeasuredHeight() != lastHeight
                            || getMeasuredWidth() != lastWidth) {
                        float ratioWidth = (float) getMeasuredWidth()
                                / lastWidth;
                        float ratioHeight = (float) getMeasuredHeight()
                                / lastHeight;

                        x *= ratioWidth;
                        y *= ratioHeight;

                        centerX = x;
                        centerY = y;

                        lastWidth = getMeasuredWidth();
                        lastHeight = getMeasuredHeight();

                        textPaint.getTextBounds(mtext, 0, mtext.length(), textRect);
                        textRect.offset(x - (textRect.width() >> 1), y);


                    }
                } else {
                    lastWidth = getMeasuredWidth();
                    lastHeight = getMeasuredHeight();
                }

                // Fresh, unshifted bounds used only to center the text vertically on the box
                // center.
                Rect tempRect = new Rect();
                textPaint.getTextBounds(mtext, 0, mtext.length(), tempRect);

                // 32 px of padding on every side of the glyph bounds forms the box, which is then
                // passed with the gesture scale to AppUtilKt.scaleRectInPlace.
                contentRect.set(textRect.left - 32,
                        textRect.top - 32, textRect.right + 32,
                        textRect.bottom + 32);

                AppUtilKt.scaleRectInPlace(contentRect, (float) scale);

                // The background is drawn before the text in its own save/restore so its rotation
                // does not stack with the text transform; applyGradient rebuilds the shader from
                // this frame's contentRect.
                if (gradientColors != null && gradientColors.length != 0) {
                    canvas.save();
                    canvas.rotate(normalizeAngle(rotation), contentRect.centerX(), contentRect.centerY());
                    applyGradient(gradientColors, gradientAngle);
                    canvas.drawRoundRect(contentRect, 10, 10, boxBackgroundPaint);
                    canvas.restore();
                }

                canvas.save();
                // Scale, then rotate, both about the box center, so the text grows and turns in
                // place while being laid out at its unscaled size.
                canvas.scale((float) scale, (float) scale, contentRect.centerX(), contentRect.centerY());
                canvas.rotate(angle, contentRect.centerX(), contentRect.centerY());
                Log.d(LOG_TAG, "rotate : " + angle);

                if (isStroke) {
                    // Subtracting the midpoint of the bounds' top and bottom centers the glyphs
                    // vertically; e.g. top -22 and bottom 6 give -8, putting the baseline 8 px
                    // below center. The integer division rounds that midpoint toward zero.
                    canvas.drawText(text, contentRect.centerX(), contentRect.centerY() - (tempRect.top + tempRect.bottom) / 2, strokePaint);
                }

                canvas.drawText(text, contentRect.centerX(), contentRect.centerY() - (tempRect.top + tempRect.bottom) / 2, textPaint);
                canvas.restore();
            }
        } else {

            x = centerX;
            y = centerY;
            float scale = getScale();
            float angle = normalizeAngle(rotation);
            Log.d(LOG_TAG, "x : " + x);
            Log.d(LOG_TAG, "Y : " + y);

            // Centers the pre-scaled bitmap rectangle on the sticker center before any resize
            // correction.
            bitmapRect.offsetTo(x - bitmapRect.width() / 2, y - bitmapRect.height() / 2);

            if (lastWidth + lastHeight != 0) {
                if (getMeasuredHeight() != lastHeight
                        || getMeasuredWidth() != lastWidth) {
                    Log.d(LOG_TAG, "sizeUpdate");

                    float ratioWidth = (float) getMeasuredWidth() / lastWidth;
                    float ratioHeight = (float) getMeasuredHeight() / lastHeight;

                    x *= ratioWidth;
                    y *= ratioHeight;

                    centerX = x;
                    centerY = y;

                    lastWidth = getMeasuredWidth();
                    lastHeight = getMeasuredHeight();

                    bitmapRect.offsetTo(x - bitmapRect.width() / 2, y - bitmapRect.height() / 2);
                }
            } else {
                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();
            }

            // Both boxes start as the image bounds and are scaled by the gesture scale only when
            // it differs from 1.
            contentRect.set(bitmapRect.left, bitmapRect.top, bitmapRect.right, bitmapRect.bottom);
            borderRect.set(bitmapRect.left, bitmapRect.top, bitmapRect.right, bitmapRect.bottom);

            if (scale != 1f) {
                AppUtilKt.scaleRectInPlace(contentRect, scale);
                AppUtilKt.scaleRectInPlace(borderRect, scale);

            }

            // Half the border stroke is added on each side of contentRect so the selection box and
            // shadow clear the border line, while borderRect keeps the exact image bounds.
            float halfStrokeWidth = borderPaint.getStrokeWidth() / 2;
            contentRect.set(contentRect.left - halfStrokeWidth,
                    contentRect.top - halfStrokeWidth, contentRect.right + halfStrokeWidth,
                    contentRect.bottom + halfStrokeWidth);


            canvas.save();

            // The bitmap is drawn at its natural pixel size centered on (x, y); scaling by
            // imageScale and then the gesture scale about the box center brings it to bitmapRect's
            // size, and the rotate turns it in place.
            canvas.scale(imageScale, imageScale, contentRect.centerX(), contentRect.centerY());
            if (scale != 1f) {
                canvas.scale(scale, scale, contentRect.centerX(), contentRect.centerY());
            }

            canvas.rotate(angle, contentRect.centerX(), contentRect.centerY());


            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                canvas.setDrawFilter(drawFilter);

                canvas.drawBitmap(imageBitmap, x - imageBitmap.getWidth() / 2, y - imageBitmap.getHeight() / 2, bitmapPaint);
            }

            canvas.restore();

            // The border is drawn outside the scaled canvas so its stroke width stays in screen
            // pixels, and only for type 2 with a non-zero width.
            if (2 == stickerType && borderPaint.getStrokeWidth() != 0) {
                canvas.save();
                canvas.rotate(angle, borderRect.centerX(), borderRect.centerY());
                canvas.drawRect(borderRect, borderPaint);
                canvas.restore();
            }

            // The shadow outline follows contentRect, stroke padding included.
            if (shadowEnabled) {
                canvas.save();
                canvas.rotate(angle, contentRect.centerX(), contentRect.centerY());
                canvas.drawRect(contentRect, shadowPaint);
                canvas.restore();
            }

        }

        //draw 4 button
        int buttonOffset = (int) deleteButtonRect.width() >> 1;
        // Each button is centered on one box corner by shifting it half its width: delete
        // top-left, rotate bottom-right, edit bottom-left and flip top-right.
        deleteButtonRect.offsetTo(contentRect.left - buttonOffset, contentRect.top - buttonOffset);
        rotateButtonRect.offsetTo(contentRect.right - buttonOffset, contentRect.bottom - buttonOffset);
        editButtonRect.offsetTo(contentRect.left - buttonOffset, contentRect.bottom - buttonOffset);
        flipButtonRect.offsetTo(contentRect.right - buttonOffset, contentRect.top - buttonOffset);

        // The corner positions are then turned about the box center by the drawn angle, so the hit
        // areas follow a rotated sticker.
        AppUtilKt.rotateRectAround(deleteButtonRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotation));
        AppUtilKt.rotateRectAround(rotateButtonRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotation));
        AppUtilKt.rotateRectAround(editButtonRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotation));
        AppUtilKt.rotateRectAround(flipButtonRect, contentRect.centerX(), contentRect.centerY(), normalizeAngle(rotation));

        // controlsDrawn records whether the controls are visible in this frame, for the delete
        // check in onTouchEvent.
        if (showHelpBox) {
            controlsDrawn = true;
            canvas.save();
            canvas.rotate(normalizeAngle(rotation), contentRect.centerX(), contentRect.centerY());
            canvas.drawRoundRect(contentRect, 10, 10, boxPaint);
            canvas.restore();

            canvas.drawBitmap(deleteBitmap, deleteRect, deleteButtonRect, null);
            canvas.drawBitmap(rotateBitmap, rotateRect, rotateButtonRect, null);
            // Type 2 stickers get no edit icon, matching the hit test that skips the edit button
            // for them.
            if (2 != stickerType) {
                canvas.drawBitmap(editBitmap, editRect, editButtonRect, null);
            }

            if (showTopRightButton) {
                canvas.drawBitmap(flipBitmap, flipRect, flipButtonRect, null);

            }

        } else {
            controlsDrawn = false;
        }


    }

    /**
     * On the first measure only, centers the sticker in the view, resets scaleFactor to 1 and
     * clears rotation if a manual rotation already happened; later measures leave the state alone.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (firstMeasure) {
            firstMeasure = false;
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2;

            if (isManualRotation) {
                rotation = 0f;
            }
            scaleFactor = 1.0f;
        }
    }

    /**
     * Renders the bitmap sticker onto an export canvas whose width may differ from the view,
     * scaling positions, sizes and stroke widths by the width ratio; it reads bitmapRect and
     * contentRect from the last onDraw.
     */
    public void drawSticker(Canvas canvas) {
        Log.d(LOG_TAG, "canvas : " + canvas.getWidth() + " - " + canvas.getHeight());
        Log.d(LOG_TAG, "view : " + getMeasuredWidth() + " - " + getMeasuredHeight());

        // realRatio maps view pixels to export pixels, e.g. a 2160 px canvas over a 1080 px view
        // gives 2.
        float realRatio = (float) canvas.getWidth() / (float) getMeasuredWidth();
        Log.d(LOG_TAG, "realRatio : " + realRatio);
        float scale = getScale();

        int x = centerX;
        int y = centerY;

        // Same resize correction as onDraw, so a layout change since the last frame is applied
        // here as well.
        if (lastWidth + lastHeight != 0) {
            if (getMeasuredHeight() != lastHeight
                    || getMeasuredWidth() != lastWidth) {
                float ratioWidth = (float) getMeasuredWidth() / lastWidth;
                float ratioHeight = (float) getMeasuredHeight() / lastHeight;

                x *= ratioWidth;
                y *= ratioHeight;

                centerX = x;
                centerY = y;

                lastWidth = getMeasuredWidth();
                lastHeight = getMeasuredHeight();

                bitmapRect.offsetTo(x - bitmapRect.width() / 2, y - bitmapRect.height() / 2);

            }
        } else {
            lastWidth = getMeasuredWidth();
            lastHeight = getMeasuredHeight();
        }

        // Copies are scaled so the view's own rectangles stay in screen pixels.
        RectF drawContentRect = new RectF(bitmapRect);
        RectF drawBorderRect = new RectF(contentRect);

        drawContentRect = RectUtil.scaleRect(drawContentRect, realRatio);

        drawBorderRect = RectUtil.scaleRect(drawBorderRect, realRatio);

        // The center is scaled by the same ratio so the bitmap lines up with the scaled
        // rectangles.
        x = (int) (x * realRatio);
        y = (int) (y * realRatio);

        //Scale view
        if (scale != 1.0F) {
            AppUtilKt.scaleRectInPlace(drawContentRect, (float) scale);
        }


        canvas.save();
        // Same transform as onDraw with realRatio folded into the first scale, so the natural-size
        // bitmap ends up realRatio times its on-screen size.
        canvas.scale(imageScale * realRatio, imageScale * realRatio, drawContentRect.centerX(), drawContentRect.centerY());

        if (scale != 1.0F) {
            canvas.scale((float) scale, (float) scale, drawContentRect.centerX(), drawContentRect.centerY());
        }

        canvas.rotate(normalizeAngle(rotation), drawContentRect.centerX(), drawContentRect.centerY());


        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(imageBitmap, x - imageBitmap.getWidth() / 2, y - imageBitmap.getHeight() / 2, bitmapPaint);
        }
        canvas.restore();

        // Stroke widths are multiplied by realRatio for the export and restored afterwards so the
        // next on-screen frame is unchanged; the border here follows drawContentRect, built from
        // bitmapRect, and the shadow follows drawBorderRect, built from contentRect.
        float tempStroke = borderPaint.getStrokeWidth();
        if (2 == stickerType && borderPaint.getStrokeWidth() != 0) {
            canvas.save();
            canvas.rotate(normalizeAngle(rotation), drawContentRect.centerX(), drawContentRect.centerY());
            borderPaint.setStrokeWidth(tempStroke * realRatio);
            canvas.drawRect(drawContentRect, borderPaint);
            canvas.restore();
        }
        borderPaint.setStrokeWidth(tempStroke);

        if (shadowEnabled) {
            float tempShadowStroke = shadowPaint.getStrokeWidth();
            canvas.save();
            canvas.rotate(normalizeAngle(rotation), drawBorderRect.centerX(), drawBorderRect.centerY());
            shadowPaint.setStrokeWidth(tempShadowStroke * realRatio);
            canvas.drawRect(drawBorderRect, shadowPaint);
            canvas.restore();

            shadowPaint.setStrokeWidth(tempShadowStroke);
        }

    }

    /**
     * Renders the text sticker alone into a new ARGB_8888 bitmap sized to hold its rotated box,
     * everything scaled by realRatio, with 0 treated as 1; it sizes from contentRect as left by
     * the last onDraw.
     */
    public Bitmap createTextBitmap(float realRatio) {

        if (realRatio == 0) {
            realRatio = 1.0f;
        }

        RectF rotatedRectF;
        RectF scaledCanvas;
        RectF originSizeCanvas;

        //Scale Content
        scaledCanvas = RectUtil.scaleRect(contentRect, realRatio);
        // originSizeCanvas refers to the same scaled but unrotated box as scaledCanvas.
        originSizeCanvas = scaledCanvas;
        //Rotate Content
        rotatedRectF = RectUtil.rotateRect(scaledCanvas, getRotateAngle());
        //Create Bitmap
        RectF newBitmap = new RectF(0, 0, rotatedRectF.width(), rotatedRectF.height());

        // Offsets that center the unrotated box inside the larger bitmap; e.g. a 250 by 180 bitmap
        // around a 200 by 100 box gives 25 and 40.
        float deltaX = (newBitmap.width() - originSizeCanvas.width()) / 2;
        float deltaY = (newBitmap.height() - originSizeCanvas.height()) / 2;

        RectF drawContentRect = new RectF(deltaX, deltaY, deltaX + originSizeCanvas.width(), deltaY + originSizeCanvas.height());

        Rect rect = new Rect();

        textPaint.getTextBounds(text, 0, text.length(), rect);

        Log.d(LOG_TAG, "textBoxRect w: " + newBitmap.width());
        Log.d(LOG_TAG, "textBoxRect h: " + newBitmap.height());
        // Adding 0.5 before the int cast rounds the bitmap size to the nearest pixel.
        Bitmap bitmap = Bitmap.createBitmap((int) (newBitmap.width() + 0.5f), (int) (newBitmap.height() + 0.5f), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);


        // The background box is drawn around drawContentRect in bitmap coordinates, turned about
        // the bitmap center.
        if (gradientColors != null && gradientColors.length != 0) {
            canvas.save();
            canvas.rotate(getRotateAngle(), newBitmap.centerX(), newBitmap.centerY());
            applyGradient(gradientColors, gradientAngle);
            canvas.drawRoundRect(drawContentRect, 10, 10, boxBackgroundPaint);
            canvas.restore();
        }

        canvas.save();
        // Text is drawn about the bitmap center with the drawn angle and getScale() times
        // realRatio, mirroring onDraw at export size.
        canvas.rotate(getRotateAngle(), newBitmap.centerX(), newBitmap.centerY());
        canvas.scale((float) getScale() * realRatio, (float) getScale() * realRatio, newBitmap.centerX(), newBitmap.centerY());

        if (isStroke) {
            canvas.drawText(text, newBitmap.centerX(), newBitmap.centerY() - (rect.top + rect.bottom) / 2, strokePaint);
        }


        canvas.drawText(text, newBitmap.centerX(), newBitmap.centerY() - (rect.top + rect.bottom) / 2, textPaint);

        canvas.restore();

        return bitmap;
    }

    /**
     * Single-finger touches pick a gesture on ACTION_DOWN by hit-testing, in order, delete, edit,
     * rotate, flip and then the box; ACTION_MOVE applies drags and handle turns straight to the
     * center, rotation and scaleFactor. A second finger starts a pinch tracked live and committed
     * on ACTION_POINTER_UP. While editEnabled is false only the base View sees the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean processed = super.onTouchEvent(event);
        if (!editEnabled) return processed;
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Check if the user touched a control button
                if (deleteButtonRect.contains(x, y)) {
                    // Delete only sets a mode here; it is acted on after the hit tests within this
                    // same ACTION_DOWN.
                    touchMode = Gesture.DELETE;
                    showHelpBox = true;
                } else if (2 != stickerType && editButtonRect.contains(x, y)) {
                    touchMode = Gesture.EDIT;
                    showHelpBox = true;
                    processed = true;
                } else if (rotateButtonRect.contains(x, y)) {
                    isManualRotation = true;
                    touchMode = Gesture.ROTATE;
                    showHelpBox = true;
                    // The drag is measured from the handle center, not the touch point, so the
                    // first move's step includes the finger's offset inside the button.
                    lastX = rotateButtonRect.centerX();
                    lastY = rotateButtonRect.centerY();
                    processed = true;
                } else if (flipButtonRect.contains(x, y)) {
                    touchMode = Gesture.FLIP;
                    showHelpBox = true;
                    processed = true;
                } else if (contentRect.contains(x, y)) {
                    // Sticker area
                    touchMode = Gesture.DRAG;
                    // Touching the box selects it, remembers the point for dragging and starts the
                    // tap timer.
                    showHelpBox = true;
                    lastX = x;
                    lastY = y;
                    lastTouchTime = System.currentTimeMillis();
                    invalidate();
                    processed = true;
                } else {
                    // Outside sticker area, deselect
                    showHelpBox = false;
                    if (listener != null) {
                        listener.onSelected(this, false);
                    }
                    invalidate();
                }

                if (touchMode == Gesture.DELETE) {
                    touchMode = Gesture.NONE;
                    // onDelete fires only when the controls were visible in the last frame; an
                    // attached EditText is cleared either way.
                    if (listener != null && controlsDrawn) {
                        listener.onDelete(this);
                    }
                    Log.d(LOG_TAG, "layout_x : " + centerX);
                    Log.d(LOG_TAG, "layout_y : " + centerY);
                    Log.d(LOG_TAG, "mTextRect : " + textRect.toString());

                    if (editText != null) {
                        editText.setText(null);
                    }
                    invalidate();
                }
                // A flip tap is reported only while the flip button is enabled, though its
                // rectangle is hit-tested in any case.
                if (touchMode == Gesture.FLIP && showTopRightButton) {
                    if (listener != null) {
                        listener.onFlip(this);
                    }
                }

                if (touchMode == Gesture.EDIT) {
                    if (listener != null) {
                        listener.onEdit(this);
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // With two pointers and pointer mode on, only a pinch started by
                // ACTION_POINTER_DOWN changes anything; otherwise the move is handled as a
                // single-finger drag or rotate.
                if (event.getPointerCount() == 2 && pointerEnabled) {
                    if (touchMode == Gesture.GLOBAL) {
                        isManualRotation = true;
                        pointerAngle = getPointerAngle(event);
                        // Angle and scale are relative to the pinch start and not yet added to
                        // rotation or scaleFactor, so each move overwrites them rather than
                        // accumulating.
                        touchAngleDelta = pointerAngle - initialPointerAngle;

                        Log.d(LOG_TAG, "mPointerTouAngle : " + touchAngleDelta);
                        pointerScale = getPointerSpacing(event) / initialPointerDistance;
                        Log.d(LOG_TAG, "mPointerTouchScale : " + pointerScale);

                        invalidate();
                    }
                } else {
                    if (touchMode == Gesture.DRAG) {
                        touchMode = Gesture.DRAG;
                        deltaX = x - lastX;
                        deltaY = y - lastY;

                        // Moves the center by the step since the last event; the int compound
                        // assignment truncates, so 100 + 2.7 gives 102.
                        centerX += deltaX;
                        centerY += deltaY;

                        invalidate();

                        lastX = x;
                        lastY = y;
                    } else if (touchMode == Gesture.ROTATE) {
                        touchMode = Gesture.ROTATE;
                        deltaX = x - lastX;
                        deltaY = y - lastY;

                        // Calculate rotation based on drag movement
                        float centerX = contentRect.centerX();
                        float centerY = contentRect.centerY();

                        float centerToRotate = rotateButtonRect.centerX();
                        float centerToRotateY = rotateButtonRect.centerY();

                        // (dX, dY) runs from the box center to the handle and (newX, newY) is that
                        // vector after the finger's step; their length ratio is the scale change
                        // and the angle between them the turn.
                        float dX = centerToRotate - centerX;
                        float dY = centerToRotateY - centerY;

                        float newX = deltaX + centerToRotate - centerX;
                        float newY = deltaY + centerToRotateY - centerY;

                        // Calculate angle and scale
                        float angleOld = (float) Math.sqrt(dX * dX + dY * dY);
                        float angleNew = (float) Math.sqrt(newX * newX + newY * newY);

                        // For a handle 100 px right of center dragged 100 px down, lengths are 100
                        // and about 141.4, so scale grows by about 1.414, the cosine is about
                        // 0.707 giving 45 degrees, and the positive cross product makes it +45.
                        float scaleDiff = angleNew / angleOld;
                        scaleFactor *= scaleDiff;

                        // A step that would make the box narrower than 70 px is undone and the
                        // angle left alone, which sets a minimum size.
                        if (contentRect.width() * scaleDiff < 70f) {
                            scaleFactor /= scaleDiff;
                        } else {
                            double cosTeta = (dX * newX + dY * newY) / (angleOld * angleNew);
                            // Rounding can push the cosine just outside [-1, 1], where acos
                            // returns NaN, so such steps are skipped.
                            if (!(cosTeta > 1) && !(cosTeta < -1)) {
                                float angle = (float) Math.toDegrees(Math.acos(cosTeta));
                                // The sign of the 2D cross product gives the direction; with y
                                // pointing down, positive is clockwise on screen, the same sense
                                // as canvas.rotate.
                                float newTeta = dX * newY - newX * dY > 0 ? angle : -angle;
                                rotation += newTeta;
                            }
                        }

                        invalidate();

                        lastX = x;
                        lastY = y;
                    }
                }
                processed = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing while the help box is shown reports selection, after a button tap or a
                // drag alike.
                if (showHelpBox && listener != null) {
                    Log.d(LOG_TAG, "selected : " + text);
                    listener.onSelected(this, true);
                }

                // A release within 200 ms of the last in-box ACTION_DOWN, unless both last move
                // steps exceed 20 px, returns true and keeps touchMode; otherwise the mode is
                // cleared and the event reported unhandled.
                long tapTime = System.currentTimeMillis() - lastTouchTime;
                if (tapTime > 200 || (deltaX > 20 && deltaY > 20)) {
                    touchMode = Gesture.NONE;
                    processed = false;
                } else {
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only when the fingers are more than 10 px apart, which keeps
                // later divisions by initialPointerDistance off tiny values; the start angle is
                // recorded either way.
                initialPointerDistance = getPointerSpacing(event);
                if (initialPointerDistance > 10f) {
                    touchMode = Gesture.GLOBAL;
                }
                initialPointerAngle = getPointerAngle(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Commits the pinch into rotation and scaleFactor and returns the live values to
                // neutral, so getScale and the drawn angle are the same just before and after.
                if (touchMode == Gesture.GLOBAL) {
                    rotation += touchAngleDelta;
                    touchAngleDelta = 0f;
                    scaleFactor *= pointerScale;
                    pointerScale = 1f;
                }
                break;
        }

        return processed;
    }

    /**
     * Angle in degrees, -180 to 180, of the vector from the second pointer to the first; for
     * pointers at (0,0) and (100,100) it is atan2(-100, -100), -135 degrees. Needs at least two
     * pointers.
     */
    public final float getPointerAngle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        float angle = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
        return angle;
    }

    // Adds the pinch rotation and snaps the angle to a multiple of 90 degrees when within 5 degrees of it
    public final float normalizeAngle(float rotateAngle) {
        // Snapping applies only after a manual rotation or while rotation is 0; otherwise the
        // stored rotation is returned as is, ignoring both the argument and touchAngleDelta.
        if (isManualRotation || rotation == 0f) {
            float totalAngle = rotateAngle + touchAngleDelta;
            Log.d(LOG_TAG, "rotateAngle : " + totalAngle);

            float absAngle = totalAngle;
            // mod90 is how far the magnitude is past the last multiple of 90; anything strictly
            // between 5 and 85 past it is returned unchanged.
            float mod90 = Math.abs(absAngle) % 90;
            if (mod90 > 5f && mod90 < 85f) {
                return totalAngle;
            }

            // Examples: 3 snaps to 0, 88 to 90, -93 to -90, while -47 stays -47; both sign
            // branches move toward the nearer multiple.
            if (totalAngle >= 0) {
                if (mod90 <= 5f) {
                    totalAngle -= mod90;
                } else {
                    totalAngle += 90f - mod90;
                }
            } else {
                if (mod90 <= 5f) {
                    totalAngle += mod90;
                } else {
                    totalAngle -= 90f - mod90;
                }
            }
            return totalAngle;

        } else {
            return rotation;
        }

    }

    /**
     * Straight-line distance in pixels between the first two pointers.
     */
    public final float getPointerSpacing(MotionEvent event) {
        float distanceX = event.getX(0) - event.getX(1);
        float distanceY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    /**
     * Sets boxBackgroundPaint from the colors: one color becomes a plain fill, two or more a
     * linear gradient across contentRect; the draw paths call it every frame so the gradient
     * tracks the current box.
     */
    public final void applyGradient(int[] colors, int angleDegrees) {
        if (colors == null) return;
        if (colors.length == 0) return;
        boxBackgroundPaint.clearShadowLayer();
        if (colors.length == 1) {
            // setColor replaces the paint's alpha with the color's own, so boxBackgroundAlpha is
            // applied again unless the color is exactly Color.TRANSPARENT.
            boxBackgroundPaint.setColor(colors[0]);
            boxBackgroundPaint.setShader(null);
            if (boxBackgroundPaint.getColor() != Color.TRANSPARENT) {
                boxBackgroundPaint.setAlpha(boxBackgroundAlpha);
            }
        } else {

            LinearGradient gradient;
            // An angle of exactly 45 runs the gradient from the top-left to the bottom-right
            // corner; any other value runs it top to bottom through the horizontal center. Null
            // positions space the colors evenly, and CLAMP repeats the end colors past the line.
            if (angleDegrees == 45) {
                gradient = new LinearGradient(
                        contentRect.left, contentRect.top, contentRect.right, contentRect.bottom,
                        colors,
                        null, // positions optional
                        Shader.TileMode.CLAMP
                );
            } else {
                gradient = new LinearGradient(
                        contentRect.left + contentRect.width() / 2, contentRect.top, contentRect.left + contentRect.width() / 2, contentRect.bottom,

                        colors,
                        null, // positions optional
                        Shader.TileMode.CLAMP
                );
            }


            boxBackgroundPaint.setShader(gradient);
        }

    }

    public void setOnStickerOperateListener(
            StickerListener stickerOperateListener) {
        this.listener = stickerOperateListener;
    }

    /**
     * setColor also sets alpha from the color, so textAlpha is reapplied; strokePaint keeps black
     * but takes the same alpha.
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
        textPaint.setAlpha(textAlpha);
        strokePaint.setAlpha(textAlpha);
        invalidate();
    }

    public void setBoxColor(int color) {
        boxPaint.setColor(color);
        invalidate();
    }

    /**
     * Null or empty text is ignored, so this setter can never trigger onDraw's empty-text early
     * return.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.text = text;
        invalidate();
    }

    /**
     * Keeps the outline's alpha in step with the text.
     */
    public void setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        textPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Stored so applyGradient can reapply it after setColor on a single-color background.
     */
    public void setBoxBackgroundAlpha(int alpha) {
        this.boxBackgroundAlpha = alpha;
        boxBackgroundPaint.setAlpha(alpha);
        invalidate();
    }

    public void setIsStroke(boolean isStroke) {
        this.isStroke = isStroke;

        invalidate();
    }

    /**
     * Null or empty arrays are ignored, so a background set earlier stays in place.
     */
    public void setGradient(int[] gradientBg, int angle) {
        if (gradientBg == null) return;
        if (gradientBg.length == 0) return;
        this.boxBackgroundPaint.setAlpha(boxBackgroundAlpha);
        gradientColors = gradientBg;
        gradientAngle = angle;
        invalidate();
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    /**
     * Alpha for the image bitmap, 0 to 255, applied through bitmapPaint.
     */
    public void setImagePaintAlpha(int alpha) {
        this.imageAlpha = alpha;
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    public int getImagePaintAlpha() {
        return imageAlpha;
    }

    public String getmText() {
        return text;
    }

    /**
     * Applied to both text paints so the outline matches the glyph shapes.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);

        invalidate();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * When false, onTouchEvent returns the base View's result without handling gestures.
     */
    public void setEditEnabled(boolean enabled) {
        this.editEnabled = enabled;
    }

    public void setShowHelpBox(boolean show) {
        this.showHelpBox = show;
        invalidate();
    }

    public void setPointerIsEnable(boolean enable) {
        pointerEnabled = enable;
    }

    /**
     * Effective scale including an unfinished pinch; e.g. scaleFactor 1.5 during a pinch at 0.8
     * gives 1.2.
     */
    public float getScale() {
        return scaleFactor * pointerScale;
    }

    public void setShowTopRightButton(boolean show) {
        this.showTopRightButton = show;
        invalidate();
    }

    /**
     * Takes effect on the next redraw, since nothing is invalidated here.
     */
    public void setShadowIsEnable(boolean enable) {
        this.shadowEnabled = enable;
    }

    /**
     * Converts through AppUtilKt.dpToPx and redraws only on a change; a width of 0 turns the image
     * border off in both draw paths.
     */
    public void setStrokeWidth(float strokeWidth) {
        if (context == null) return;
        float strokeSize = AppUtilKt.dpToPx(context, strokeWidth);
        if (strokeSize != borderPaint.getStrokeWidth()) {
            borderPaint.setStrokeWidth(strokeSize);
            invalidate();
        }
    }

    /**
     * The angle actually drawn, with snapping and any live pinch included.
     */
    public float getRotateAngle() {
        return normalizeAngle(rotation);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * Replaces the image bitmap and recycles the previous one, so callers must not keep using the
     * old bitmap. Geometry is recomputed only when a previous bitmap existed: bitmapRect keeps its
     * top-left corner and takes the new size times imageScale, which is derived afresh only while
     * still 0.
     */
    public void setImageBitmap(Bitmap bitmap) {
        boolean shouldResetCache = false;
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap.recycle();
            shouldResetCache = true;
        }
        this.imageBitmap = bitmap;
        if (shouldResetCache) {


            if (imageScale == 0) {
                int maxWidthPx = AppUtilKt.dpToPx(context, defaultSizeDp);
                int bitmapMaxSide = Math.max(this.imageBitmap.getWidth(), this.imageBitmap.getHeight());
                imageScale = (float) maxWidthPx / bitmapMaxSide;
            }

            bitmapRect = new RectF(bitmapRect.left, bitmapRect.top, bitmapRect.left + this.imageBitmap.getWidth() * imageScale, bitmapRect.top + this.imageBitmap.getHeight() * imageScale);

            invalidate();
        }
    }

    /**
     * Gesture modes, only ever compared for equality; NONE is the idle state.
     */
    private class Gesture {

        private static final int NONE = 2;
        private static final int DRAG = 3;
        private static final int ROTATE = 4;
        private static final int DELETE = 5;
        private static final int EDIT = 6;
        private static final int FLIP = 7;
        private static final int GLOBAL = 8;

    }

}
