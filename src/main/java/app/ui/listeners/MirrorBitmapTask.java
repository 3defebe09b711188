/*
 * Builds the mirror panel's exported image and hands it back on the main thread. A task made with
 * only the layout renders. It scales copies of both half bitmaps by the first view's zoom and
 * crops each to its visible area using that view's translation. It then draws the halves side by
 * side or stacked on one canvas. It posts a second instance carrying the result to the main
 * looper, and that instance's run passes the bitmap to the layout's callback and closes
 * extraHelper if it is showing.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rennelia.imagelibrary.view.MirrorLayout;

/**
 * The mirror panel's two steps under one name: made with the layout alone it renders the mirrored
 * bitmap (off the main thread); made with a result it posts that result to the callback.
 */
public final class MirrorBitmapTask implements Runnable {
    /**
     * owner and layout always hold the same MirrorLayout; run reads owner and render reads layout.
     */
    public final MirrorLayout owner;
    public final Bitmap resultBitmap;
    public final MirrorLayout layout;

    public MirrorBitmapTask(MirrorLayout owner) {
        this.layout = owner;
        this.owner = owner;
        this.resultBitmap = null;
    }

    public MirrorBitmapTask(MirrorLayout owner, Bitmap resultBitmap) {
        this.owner = owner;
        this.resultBitmap = resultBitmap;
        this.layout = owner;
    }

    @Override
    public void run() {
        // A null resultBitmap selects the render path, including for a task built by the
        // two-argument constructor with a null bitmap.
        if (resultBitmap == null) {
            render();
            return;
        }
        // The loading dialog is dismissed only while it is still showing.
        if (owner.callback != null) {
            owner.callback.applyResultBitmap(resultBitmap);
        }

        if (owner.extraHelper != null && owner.extraHelper.isShowing()) {
            owner.extraHelper.dismiss();
        }
    }

    /** The renderer's work: composes both mirrored halves into one bitmap and posts it to the poster. */
    public final void render() {
        Bitmap sourceBitmap;
        Bitmap croppedA;
        Bitmap croppedB;
        Bitmap finalBitmap = null;

        // Both halves are copied to mutable ARGB_8888 bitmaps, so the later scaling works on the
        // copies and not on firstBitmap or secondBitmap.
        Bitmap flippedA = this.layout.firstBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap flippedB = this.layout.secondBitmap.copy(Bitmap.Config.ARGB_8888, true);
        
        // Only the first view's x scale is used, for both axes and both halves, so the halves are
        // scaled alike even if the second view's zoom differs.
        float scalePixel = this.layout.firstImageView.getScaleForm().x;
        Log.d(MirrorLayout.TAG, "scaleRatio:" + scalePixel);
        
        Matrix matrix = new Matrix();
        matrix.postScale(scalePixel, scalePixel);
        
        Bitmap scaledA = Bitmap.createBitmap(flippedA, 0, 0, 
            flippedA.getWidth(), flippedA.getHeight(), matrix, true);
        Bitmap scaledB = Bitmap.createBitmap(flippedB, 0, 0, 
            flippedB.getWidth(), flippedB.getHeight(), matrix, true);
            
        // render treats a positive x or y offset as the image starting inside the view, keeping
        // the whole scaled side. It treats zero or negative as scrolled, cropping a view-sized
        // window from the absolute offset.
        PointF transForm = this.layout.firstImageView.getTransForm();
        int left1 = (int) transForm.x;
        int top1 = (int) transForm.y;
        
        PointF transForm2 = this.layout.secondImageView.getTransForm();
        int left2 = (int) transForm2.x;
        int top2 = (int) transForm2.y;
        
        // The first view's size sets the size of each canvas half for both halves.
        int width = this.layout.firstImageView.getWidth();
        int height = this.layout.firstImageView.getHeight();
        
        // Mode 0 returns the layout's sourceBitmap unchanged; the scaled copies are still made and
        // then recycled below.
        if (this.layout.mirrorMode == 0) {
            finalBitmap = this.layout.sourceBitmap;
        } else if (this.layout.mirrorMode > 0 && this.layout.mirrorMode < 5) {
            // Modes 1-4 place both halves side by side.
            int posXA = Math.abs(left1);
            int posYA = Math.abs(top1);
            int posXB = Math.abs(left2);
            int posYB = Math.abs(top2);
            int cropWidth;
            int cropHeight;
            boolean scaleBack;
            // scaleBack ends true only when left1 and top1 are both zero or negative. Example: a
            // view 1080 wide with a scaled image 900 wide and left1 = 90 gives cropWidth 900 from
            // x 0 for both halves. left1 = -200 gives cropWidth 1080 from x 200 in the first half
            // and from the absolute value of left2 in the second.
            if (left1 > 0) {
                cropWidth = scaledA.getWidth();
                posXA = 0;
                posXB = 0;
                scaleBack = false;
            } else {
                cropWidth = width;
                scaleBack = true;
            }
            // A positive top1 crops both halves from y 0 at full scaled height and clears
            // scaleBack whatever the x result was.
            if (top1 > 0) {
                cropHeight = scaledA.getHeight();
                posYB = 0;
                posYA = 0;
                scaleBack = false;
            } else {
                cropHeight = height;
            }
            // Each crop window must lie inside its scaled bitmap, for example the absolute left1
            // plus width no wider than scaledA. Otherwise createBitmap throws
            // IllegalArgumentException, and since render has no catch, nothing is posted.
            croppedA = Bitmap.createBitmap(scaledA, posXA, posYA, cropWidth, cropHeight);
            croppedB = Bitmap.createBitmap(scaledB, posXB, posYB, cropWidth, cropHeight);
            // The canvas is two view widths wide and one view high, in scaled pixels.
            sourceBitmap = Bitmap.createBitmap(width * 2, height, scaledA.getConfig());
            Canvas canvas = new Canvas(sourceBitmap);
            
            // The shift halves the spare space to centre each crop in its half. Example: width
            // 1080 with cropWidth 900 gives centeredLeft 90 and secondLeft 1170; a full-width crop
            // gives 0 and 1080.
            int centeredLeft = (width - cropWidth) >> 1;
            int centeredTop = (height - cropHeight) >> 1;
            int secondLeft = width + centeredLeft;
            Log.d(MirrorLayout.TAG, "left1:" + centeredLeft);
            Log.d(MirrorLayout.TAG, "top1:" + centeredTop);
            Log.d(MirrorLayout.TAG, "left2:" + secondLeft);
            Log.d(MirrorLayout.TAG, "top2:" + centeredTop);
            
            canvas.drawBitmap(croppedA, (float) centeredLeft, (float) centeredTop, null);
            canvas.drawBitmap(croppedB, (float) secondLeft, (float) centeredTop, null);
            
            // Divides out the zoom for view-sized crops. Example: scalePixel 2 turns a 2160 by
            // 1080 canvas into 1080 by 540.
            if (scaleBack) {
                Matrix matrix2 = new Matrix();
                matrix2.postScale(1.0f / scalePixel, 1.0f / scalePixel);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, 
                    sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix2, true);
            }
            finalBitmap = sourceBitmap;
        } else {
            // Other modes stack both halves vertically.
            int posXA = Math.abs(left1);
            int posYA = Math.abs(top1);
            int posXB = Math.abs(left2);
            int posYB = Math.abs(top2);
            int cropWidth;
            int cropHeight;
            boolean scaleBack;
            // Follows the same crop rules as the side-by-side branch; only the canvas shape and
            // the second half's position differ. Negative modes and modes from 5 up also land
            // here.
            if (left1 > 0) {
                cropWidth = scaledA.getWidth();
                posXA = 0;
                posXB = 0;
                scaleBack = false;
            } else {
                cropWidth = width;
                scaleBack = true;
            }
            if (top1 > 0) {
                cropHeight = scaledA.getHeight();
                posYB = 0;
                posYA = 0;
                scaleBack = false;
            } else {
                cropHeight = height;
            }
            croppedA = Bitmap.createBitmap(scaledA, posXA, posYA, cropWidth, cropHeight);
            croppedB = Bitmap.createBitmap(scaledB, posXB, posYB, cropWidth, cropHeight);
            // Here the canvas is one view wide and two views high, and the second crop starts
            // height pixels lower.
            sourceBitmap = Bitmap.createBitmap(width, height * 2, scaledA.getConfig());
            Canvas canvas = new Canvas(sourceBitmap);
            
            int centeredLeft = (width - cropWidth) >> 1;
            int centeredTop = (height - cropHeight) >> 1;
            int secondTop = height + centeredTop;
            Log.d(MirrorLayout.TAG, "left1:" + centeredLeft);
            Log.d(MirrorLayout.TAG, "top1:" + centeredTop);
            Log.d(MirrorLayout.TAG, "left2:" + centeredLeft);
            Log.d(MirrorLayout.TAG, "top2:" + secondTop);
            
            canvas.drawBitmap(croppedA, (float) centeredLeft, (float) centeredTop, null);
            canvas.drawBitmap(croppedB, (float) centeredLeft, (float) secondTop, null);
            
            if (scaleBack) {
                Matrix matrix2 = new Matrix();
                matrix2.postScale(1.0f / scalePixel, 1.0f / scalePixel);
                sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, 
                    sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix2, true);
            }
            finalBitmap = sourceBitmap;
        }
        
        // The scaled copies are recycled once drawn; finalBitmap never refers to them.
        scaledA.recycle();
        scaledB.recycle();
        
        // The result is wrapped in a new task whose run takes the delivery path. In mode 0 nothing
        // is posted if layout.sourceBitmap is null.
        if (finalBitmap != null) {
            new Handler(Looper.getMainLooper())
                .post(new MirrorBitmapTask(this.layout, finalBitmap));
        }
    }
}
