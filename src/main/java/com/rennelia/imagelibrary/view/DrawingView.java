/*
 * Lets the user erase parts of a bitmap, or paint them back from the original, with finger strokes
 * over a zoomable view. onTouch maps each touch through zoomScale and clipBounds into bitmap
 * pixels, lifts the brush point above the finger, and grows strokePath. When the finger lifts, the
 * path is drawn into workBitmap with brushPaint, which setMode makes clear with a blurred edge
 * (mode 0) or paint from backgroundBitmap (mode 1). The initial state and each finished stroke are
 * PNG-encoded to Base64 by EncodeBitmapTask and appended to undoHistory. onTouch reads clipBounds,
 * so onDraw or updateBounds must run before the first touch.
 */
package com.rennelia.imagelibrary.view;

import app.ui.edit.listeners.DrawingUpdateTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class DrawingView extends View implements View.OnTouchListener {
    /**
     * The image the working bitmap is built from; prepareCanvas replaces it with stepBitmap when
     * one is loaded.
     */
    public Bitmap sourceBitmap = null;
    // Pixel data
    public int[] pixels;
    public ArrayList<String> redoHistory = new ArrayList<String>();
    /**
     * Base64 PNG snapshots appended by EncodeBitmapTask, the first being the state at
     * construction.
     */
    public ArrayList<String> undoHistory = new ArrayList<String>();
    /**
     * Finger position in bitmap pixels, where the cursor dot is drawn.
     */
    public int cursorX = 100;
    public int cursorY = 200;
    public Canvas workCanvas;
    public Path strokePath = new Path();
    public Paint strokePaint = new Paint();
    public Bitmap backgroundBitmap;
    /**
     * Kept between 1 and 5 by ScaleListener; stroke width, blur radius, cursor radius and touch
     * offset are divided by it so they keep their size on screen.
     */
    public float zoomScale = 1;
    public int strokeWidth = 30;
    // The callback to handle events sent by this view
    public DrawingCallback callback;
    public Paint bitmapPaint = new Paint();
    public int bitmapWidth, bitmapHeight;
    /**
     * touchOffset divided by zoomScale, in bitmap pixels; with touchOffset 100 and zoom 2 it is
     * 50.
     */
    public int touchOffsetY = 100;
    public int touchOffset = 100;
    public Paint brushPaint = new Paint();
    public float cursorRadius = 5;
    /**
     * The width chosen by setPaintStrokeWidth; strokeWidth is this divided by zoomScale.
     */
    public int baseStrokeWidth = 30;
    public int blurRadius = 15;
    public Paint overlayPaint = new Paint();
    public int thresholdSize = 20;
    /**
     * The brush point, touchOffsetY above the cursor, where the path grows and the outline circle
     * is drawn.
     */
    public int touchX = 100,touchY=100;
    public int scaledWidth;
    public int scaledHeight;
    public ScaleGestureDetector scaleDetector;
    public float offsetX;
    public float offsetY;
    public int viewWidth;
    public int viewHeight;
    /**
     * onTouch reapplies this mode through setMode on every event.
     */
    public int mode;
    public Bitmap workBitmap = null;
    public String encodedSnapshot;
    /**
     * Visible area in bitmap pixels, refreshed by each onDraw; its left and top shift touch
     * coordinates.
     */
    public Rect clipBounds;
    /**
     * Strokes are handled only while one of these flags is true; otherwise touches still move the
     * cursor and zoom.
     */
    public boolean erasingEnabled = true;
    public boolean manualEraseEnabled = false;
    public Paint cursorPaint ;
    public int lastX, lastY;
    public Paint outlinePaint;
    public Paint guidePaint ;
    // The history step being shown after an undo or redo.
    public Bitmap stepBitmap;
    // The area touches map into, in bitmap pixels; updateBounds applies it.
    public int boundsLeft, boundsTop, boundsRight, boundsBottom;


    /**
     * Default DrawingView constructor
     * 
     * @param ctx
     *            current activity context
     */
    public DrawingView(Context ctx, Bitmap bitmap) {
        super(ctx);

        // Set custom focus and touch mode to accept move events
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);

        // Set the initial source bitmap
        this.backgroundBitmap = bitmap;
        this.sourceBitmap = bitmap;

        // Canvas that draws into the working bitmap
        workCanvas = new Canvas();

        // Renders in a software layer so mask filters such as the blur set in mode 0 are applied.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Initialize the paint used to draw the stroke
        initBrushPaint();

        // Create the bitmap to be used internally
        createWorkBitmap();

        // strokePaint draws the path into workBitmap while a finger moves; setMode later gives it
        // alpha 0.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setXfermode(null);
        strokePaint.setAntiAlias(true);


        scaleDetector = new ScaleGestureDetector(ctx, new ScaleListener());
        // Stores the untouched image as the first undo entry; getUndoCount discounts it.
        new EncodeBitmapTask().execute();

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(5);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setStrokeJoin(Paint.Join.ROUND);
        cursorPaint.setStrokeCap(Paint.Cap.ROUND);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.BLUE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);

        guidePaint = new Paint();
        guidePaint.setColor(Color.RED);
        guidePaint.setAntiAlias(true);
        guidePaint.setStrokeWidth(2);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeJoin(Paint.Join.ROUND);
        guidePaint.setStrokeCap(Paint.Cap.ROUND);

        // Invalidate the view for the first time
        invalidate();

    }

    /**
     * Shows or hides the brush outline, the cursor and the guide.
     */
    public void setCursorVisibility(boolean outlineVisible, boolean guideVisible) {
        // The outline takes priority: with both flags true the guide stays hidden, and with both
        // false all three indicators become transparent.
        if (outlineVisible) {
            outlinePaint.setColor(Color.BLUE);
            cursorPaint.setColor(Color.RED);
            guidePaint.setColor(Color.TRANSPARENT);
        } else if (guideVisible) {
            outlinePaint.setColor(Color.TRANSPARENT);
            cursorPaint.setColor(Color.RED);
            guidePaint.setColor(Color.RED);
        } else {
            outlinePaint.setColor(Color.TRANSPARENT);
            cursorPaint.setColor(Color.TRANSPARENT);
            guidePaint.setColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * Creates the working bitmap and draws the source bitmap into it
     */
    public void createWorkBitmap() {
        // A blank ARGB_8888 bitmap the size of the source; strokes change this bitmap, never
        // sourceBitmap.
        workBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas.setBitmap(workBitmap);
        workCanvas.drawBitmap(sourceBitmap, 0, 0, brushPaint);
        bitmapWidth = workBitmap.getWidth();
        bitmapHeight = workBitmap.getHeight();
        invalidate();
    }

    /**
     * Makes the loaded history step the source and starts an empty working bitmap of its size;
     * the caller then draws the source into workCanvas.
     */
    public void prepareCanvas() {
        // With no loaded step the current source is kept, so only the working bitmap is replaced.
        if (stepBitmap != null) {
            sourceBitmap = stepBitmap;
        }
        // The new bitmap starts fully transparent; nothing from the old working bitmap is carried
        // over.
        workBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        workCanvas.setBitmap(workBitmap);
    }

    /**
     * Touches map into the bounds until onDraw measures the visible area.
     */
    public void updateBounds() {
        // The next onDraw overwrites clipBounds with the canvas clip.
        clipBounds = new Rect(boundsLeft, boundsTop, boundsRight, boundsBottom);
    }

    /**
     * Initialize the brush paint
     */
    public void initBrushPaint() {

        // A fresh Paint drops any xfermode, mask filter or shader from the last mode; onTouch
        // calls setMode again before the next stroke uses it.
        brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        brushPaint.setAlpha(0);
        // setColor with opaque white overrides the alpha of 0 set just above.
        brushPaint.setColor(Color.WHITE);
        brushPaint.setStrokeWidth(strokeWidth);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setAntiAlias(true);
    }

    public void updateBrushWidthForZoom() {
        // Example: at zoomScale 2 the cursor radius is 5 and a base width of 30 becomes 15; at 4
        // the cast truncates 7.5 to 7.
        cursorRadius = 10 / zoomScale;
        strokeWidth = baseStrokeWidth;
        strokeWidth = (int) (strokeWidth / zoomScale);
        brushPaint.setStrokeWidth(strokeWidth);

        invalidate();
    }
    /**
     * Copies the pixels of the working bitmap into a new bitmap.
     * 
     * @return A copy of the working bitmap
     */
    public Bitmap getBitmap() {

        // Cache source bitmap pixel data
        bitmapWidth = workBitmap.getWidth();
        bitmapHeight = workBitmap.getHeight();
        pixels = new int[bitmapWidth * bitmapHeight];
        // Also leaves pixels, bitmapWidth and bitmapHeight holding the copied state.
        workBitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);

        // Built from the array, so later strokes into workBitmap don't change it.
        Bitmap snapshot = Bitmap.createBitmap(this.pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        return snapshot;
    }

    public int getRedoCount() {
        return redoHistory.size();
    }

    public int getUndoCount() {
        // Minus one for the initial snapshot, so an image with no strokes reports 0; before that
        // first snapshot lands it reports -1.
        return undoHistory.size() - 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        scaledWidth = workBitmap.getScaledWidth(canvas);
        scaledHeight = workBitmap.getScaledHeight(canvas);

        // Zooms around the centre of the bitmap's size on this canvas, then pans by offsetX and
        // offsetY.
        canvas.scale(zoomScale, zoomScale, scaledWidth / 2, scaledHeight / 2);
        canvas.translate(offsetX, offsetY);

        // overlayPaint has alpha 0 in modes 0 and 2 and 100 in mode 1, so the original shows
        // faintly under the working bitmap only while restoring.
        canvas.drawBitmap(this.backgroundBitmap,0,0,overlayPaint);
        canvas.drawBitmap(this.workBitmap, 0, 0, bitmapPaint);
        // Read after the transform, so it is the visible region in bitmap pixels.
        clipBounds= canvas.getClipBounds();
        // The stroke in progress is shown as a preview here; it reaches workBitmap only on
        // ACTION_UP.
        canvas.drawPath(strokePath, brushPaint);
        canvas.drawCircle(cursorX, cursorY, cursorRadius, cursorPaint);
        canvas.drawCircle(touchX, touchY, strokeWidth / 2, outlinePaint);
        viewWidth = getWidth();
        viewHeight = getHeight();

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
            // Every event goes to the pinch detector first, so zoomScale is current before
            // coordinates are mapped.
            scaleDetector.onTouchEvent(event);
            // Reapplied on each event so the mode 0 blur follows the current zoom and a brush
            // reset after the last stroke is set up again.
            setMode(mode);
            // Example: at zoomScale 2 with the clip starting at x 50, a touch at x 300 maps to
            // bitmap x 200.
            cursorX = (int) ((event.getX()/zoomScale)+ clipBounds.left);
            cursorY = (int) ((event.getY()/zoomScale) + clipBounds.top);
            touchX=cursorX;
            touchY=cursorY-touchOffsetY;
            updateBrushWidthForZoom();
            // Replaces the touchY just set with one using the zoom-scaled offset.
            updateTouchOffset();
            if(erasingEnabled|| manualEraseEnabled){
                brushPaint.setStrokeWidth(strokeWidth);
                // Drawing forces the outline and cursor visible and hides the guide, whatever
                // setCursorVisibility chose.
                outlinePaint.setColor(Color.BLUE);
                cursorPaint.setColor(Color.RED);
                guidePaint.setColor(Color.TRANSPARENT);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        strokePath.reset();
                        strokePath.moveTo(touchX, touchY);
                        lastX = (int)touchX;
                        lastY = (int)touchY;
                        // In modes 0 and 1 strokePaint has alpha 0, so these draws leave
                        // workBitmap unchanged.
                        this.workCanvas.drawPath(strokePath, strokePaint);
                        invalidate();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(touchX - lastX);
                        float dy = Math.abs(touchY - lastY);
                        // Moves under 4 pixels on both axes are skipped, which keeps the curve
                        // from jittering.
                        if (dx >= 4 || dy >= 4) {
                            // Curves through the last point to the midpoint; from (10,10) to
                            // (20,14) the segment ends at (15,12).
                            strokePath.quadTo(lastX, lastY, (touchX + lastX) / 2, (touchY + lastY) / 2);
                            lastX = (int) touchX;
                            lastY = (int) touchY;

                            this.workCanvas.drawPath(strokePath, strokePaint);
                        }
                        invalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        strokePath.lineTo(touchX, touchY);
                        // The finished stroke is committed with brushPaint, so it clears or
                        // restores according to the mode.
                        this.workCanvas.drawPath(strokePath, brushPaint);
                        initBrushPaint();
                        strokePath.reset();
                        new EncodeBitmapTask().execute();
                        invalidate();
                        break;
                    default:
                        // Other actions, such as cancel, are reported as not handled.
                        return false;
                }
            }
            invalidate();
            return true;
        
        
    }

    /**
     * Used to decode a base64 image string into a bitmap object
     * 
     * @param encoded
     *            The encoded image string
     * @return A Bitmap object
     */
    public final Bitmap decodeBitmap(String encoded) {
        try {

            // A malformed string throws here and unreadable bytes make decodeByteArray return
            // null; both end in a null result.
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            return bitmap;
        } catch (Exception ex) {
            ex.getMessage();
        }

        return null;
    }
    public void updateTouchOffset() {
        touchOffsetY = touchOffset;
        // Compound assignment divides by the float and truncates back to int: 100 at zoom 2.5
        // gives 40.
        touchOffsetY /= zoomScale;
        touchY = cursorY - touchOffsetY;

        invalidate();
    }

    /**
     * Updates the selection state of the undo and redo buttons of the matting layout
     */
    public final void notifyHistoryChanged() {
        // The callback must be a MattingLayout.MattingDrawingCallback; any other type fails the
        // cast.
        DrawingCallback callback = this.callback;
        if (callback != null) {
            MattingLayout.MattingDrawingCallback historyCallback =
                    (MattingLayout.MattingDrawingCallback) callback;
            MattingLayout redoLayout = historyCallback.mattingLayout;
            // Redo is selected while redo entries exist, undo while snapshots exist beyond the
            // initial one.
            redoLayout.redoButton.setSelected(redoLayout.drawingView.getRedoCount() > 0);
            MattingLayout undoLayout = historyCallback.mattingLayout;
            undoLayout.undoButton.setSelected(undoLayout.drawingView.getUndoCount() > 0);
        }
    }

    /**
     * Encodes the working bitmap into a Base64 string in the background
     * and stores it in the undo history.
     * 
     */
    public class EncodeBitmapTask extends AsyncTask<Void, Void, Void> {

        /**
         * When true the encoded string is also kept in encodedSnapshot.
         */
        public boolean storeResult = false;
        private Bitmap bitmapImage;
        private String encoded;

        public EncodeBitmapTask() {
            super();
        }

        public EncodeBitmapTask(boolean storePreview) {
            super();
            this.storeResult = storePreview;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread, so the copy is taken before the next stroke can change
            // workBitmap.
            bitmapImage = getBitmap();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Convert the bitmap to base64
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG ignores the quality value and keeps the image lossless, transparency
                // included.
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] data = bos.toByteArray();

                // Get the array of data and turn into a string
                encoded = Base64.encodeToString(data, Base64.DEFAULT);

            } catch (Exception e) {
                // On failure encoded stays null and that null is still added to undoHistory.
                e.getMessage();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            undoHistory.add(encoded);
            if (storeResult) {
                encodedSnapshot = encoded;
            }
            // Notify the callback so that we can update GUI controls
            if (callback != null) {
                // Posted to the main looper, so DrawingUpdateTask runs after this method returns.
                new Handler(Looper.getMainLooper()).post(new DrawingUpdateTask(DrawingView.this));
            }
            System.out.println("%%%%%% AutoErase_undo.size " + undoHistory.size());
        }

    }

    public void setMode(int mode) {
        this.mode = mode;
        // Modes other than 0, 1 and 2 only record the value.
        switch (mode) {
            case 0:
                overlayPaint.setAlpha(0);
                brushPaint.setColor(Color.WHITE);
                // CLEAR makes the stroke erase pixels to transparent; the blur radius is scaled by
                // zoom, e.g. 15 at zoom 3 gives 5.
                brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                brushPaint.setMaskFilter(new BlurMaskFilter(blurRadius / zoomScale, BlurMaskFilter.Blur.NORMAL));
                strokePaint.setAlpha(0);
                strokePaint.setColor(Color.TRANSPARENT);
                invalidate();
                break;
            case 2:
                // Mode 2 only hides the overlay and leaves the brush as it was.
                overlayPaint.setAlpha(0);
                break;
            case 1:
                overlayPaint.setAlpha(100);
                brushPaint.setXfermode(null);
                brushPaint.setMaskFilter(null);
                strokePaint.setAlpha(0);
                brushPaint.setColor(Color.WHITE);
                // The shader samples the original at the same coordinates, so strokes paint it
                // back; CLAMP repeats its edge pixels beyond its bounds.
                brushPaint.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                invalidate();
                break;
        }
    }

    public void setPaintStrokeWidth(int StrokeWidth) {
        this.strokeWidth = StrokeWidth;
        baseStrokeWidth = StrokeWidth;
        updateBrushWidthForZoom();
        brushPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setSmoothness(int size) {
        this.blurRadius = size;
        // Applies the blur at once; setMode rebuilds the filter with the same radius on the next
        // touch.
        brushPaint.setMaskFilter(new BlurMaskFilter(blurRadius / zoomScale, BlurMaskFilter.Blur.NORMAL));
        invalidate();
    }

    public void sethresoldSize(int size) {
        this.thresholdSize = size;
        invalidate();
    }

    /**
     * Scales the canvas on pinch gestures.
     * 
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Calculate the new scale for the canvas
            zoomScale *= detector.getScaleFactor();
            // Keep the zoom scale between bounds
            zoomScale = Math.max(1, Math.min(zoomScale, 5.0f));
            invalidate();
            return true;
        }
    }
    public void setDrawingCallback(DrawingCallback callback) {
        this.callback = callback;
    }
    /**
     * Has no methods; notifyHistoryChanged expects the MattingLayout.MattingDrawingCallback type.
     */
    public interface DrawingCallback {
    }
}
