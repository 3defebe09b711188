/*
 * Paints its whole canvas in the one mode named by currentMode: a tiled bitmap, a flat colour or
 * two-way gradient, a centre-cropped image, or a blurred image. Each public setter stores its
 * bitmap through setSourceBitmap, switches the mode and invalidates, and onDraw then dispatches on
 * the mode. The starting mode matches none of the branches, so nothing is drawn until a setter
 * runs. In blur mode, every draw starts a FillImageBlurTask on a new thread until
 * setBlurBackground is called again with the same source, which sets blurCached.
 */
package com.rennelia.imagelibrary.view;

import app.ui.edit.listeners.FillImageBlurTask;
import app.assetcache.RectUtil;

import imagekit.setup.init.ImageLibraryInit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imagekit.common.util.bitmap.BitmapUtils;

public class FillImageView extends View {
    public Paint paint;
    public Context context;

    public String imageMode = "default",
            //the bitmap tiled over the view
    fillBitmapMode = "fillBitmap",
            //the color
    fillColorMode = "fillColor",
            //blur bitmap as background
    blurMode = "blur",
    currentMode = "TYPE_DEFAULT";
    public Bitmap sourceBitmap;
    public int[] gradientColors;
    public int gradientAngle;

    public FillImageView(@NonNull Context context) {
        super(context);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        this.context = context;
        ImageLibraryInit.init(context.getApplicationContext());
        paint = new Paint();
        paint.setAntiAlias(true);
    }


    /**
     * Only in blur mode is the old source recycled, because there it is a copy this view made in
     * setBlurBackground; in other modes the caller's bitmap is just dropped. Clearing blurSource
     * means the next setBlurBackground treats any bitmap as new and copies it.
     */
    public final void setSourceBitmap(Bitmap sourceBitmap) {
        if (blurMode.equals(currentMode)) {
            if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                this.sourceBitmap.recycle();
                this.sourceBitmap = null;
            }
        }

        this.blurSource =null;
        this.sourceBitmap = sourceBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawContent(canvas);

    }

    public void setGradient(int[] colors, int gradientAngle) {
        setSourceBitmap(null);
        this.gradientAngle = gradientAngle;
        currentMode = fillColorMode;
        gradientColors = colors;
        //add color effect
        invalidate();
    }


    public void drawContent(Canvas canvas) {
        if (fillBitmapMode.equals(currentMode)) {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                Shader shader;
                // ratio compares the canvas being drawn to the view's own width. A ratio of 1 (the
                // on-screen canvas) or 0 tiles the bitmap as it is. A canvas twice the view's
                // width gives 2, so the tile is scaled by 2 and the pattern keeps the same size
                // relative to the canvas.
                float ratio = (float) canvas.getWidth() / getWidth();
                Bitmap newsourceBitmap = null;
                if (ratio == 0 || ratio == 1) {
                    shader = new BitmapShader(sourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                } else {
                    newsourceBitmap = BitmapUtils.scaleBitmap(sourceBitmap, ratio, false);
                    if (newsourceBitmap == null || newsourceBitmap.isRecycled()) {
                        return;
                    }
                    shader = new BitmapShader(newsourceBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                paint.setShader(shader);
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);
                // The scaled tile exists only for this draw and is recycled right after it.
                if (newsourceBitmap != null && !newsourceBitmap.isRecycled()) {
                    newsourceBitmap.recycle();
                }
            }
            return;
        }
        if (fillColorMode.equals(currentMode)) {
            // A one-entry array fills the canvas flat with no shader.
            if (gradientColors.length == 1) {

                canvas.drawColor(gradientColors[0]);
                return;
            }
            //the color
            Shader shader;
            // An angle of exactly 45 runs the gradient diagonally from the top-left to the
            // bottom-right corner. Any other value runs it vertically, from top to bottom down the
            // centre line.
            if (gradientAngle == 45) {
                shader = new LinearGradient(0, 0, canvas.getWidth()
                        , canvas.getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
            } else {
                shader = new LinearGradient(
                        canvas.getWidth() / 2.0f, 0,
                        canvas.getWidth() / 2.0f, canvas.getHeight(), gradientColors, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(shader);
            canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);
            return;

        }

        if (blurMode.equals(currentMode) || imageMode.equals(currentMode)) {
            // While blurCached is false, a new blur thread is started on every draw.
            if (blurMode.equals(currentMode) && !blurCached) {
                new Thread(new FillImageBlurTask(this)).start();

            }

            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {

                Paint bitmapPaint = new Paint();
                // scale is the fit rect's width over the bitmap's width, and the matrix scales the
                // bitmap and then moves it to the rect's corner. For example, a rect 2000 wide at
                // left -500 with a 500-wide bitmap gives a scale of 4 and a shift of -500.
                RectF rect = RectUtil.calculateFitRect(canvas.getWidth(), canvas.getHeight(), sourceBitmap, ImageView.ScaleType.CENTER_CROP);
                float scale = rect.width() / sourceBitmap.getWidth();
                // The new Paint draws the full canvas in its default opaque black first, giving
                // the SRC_IN draw below a destination to draw the bitmap into.
                canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), bitmapPaint);
                Matrix clipMatrix = new Matrix();
                clipMatrix.postScale(scale, scale);
                clipMatrix.postTranslate(rect.left, rect.top);
                bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(sourceBitmap, clipMatrix, bitmapPaint);
                // Clears the mode again after the bitmap is drawn.
                bitmapPaint.setXfermode(null);
            }
        }
    }

    public boolean blurCached;
    public Bitmap blurSource;

    public void setBlurBackground(Bitmap blurSource) {
        // Passing the same bitmap object again only marks the blur as cached and skips the copy. A
        // different bitmap is copied and un-caches the blur, so the blur task runs again.
        if (this.blurSource == blurSource) {
            blurCached = true;
        } else {
            blurCached = false;
            //disable cache
            setSourceBitmap(blurSource.copy(Bitmap.Config.ARGB_8888, true));

        }
        this.blurSource = blurSource;
        currentMode = blurMode;
        invalidate();
    }

    public void setFillBitmap(Bitmap sourceBitmap) {
        setSourceBitmap(sourceBitmap);
        currentMode = fillBitmapMode;
        invalidate();
    }

    public void setImageBitmap(Bitmap sourceBitmap) {
        setSourceBitmap(sourceBitmap);
        currentMode = imageMode;
        invalidate();
    }

    public FillImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public FillImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }
}
