// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no registry here
// serves. The called members only: an image with a crop window that really crops.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/** Shows a bitmap under a crop window; getCroppedImage() returns the window's pixels. */
public class CropImageView extends FrameLayout {
    /** Told when an image set from a Uri has loaded (or failed). */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    private final ImageView imageView;
    private final CropOverlayView cropOverlayView;
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int loadedSampleSize = 1;
    private Uri loadedImageUri;
    private boolean progressBarVisible;

    /** The task loading the image set from a Uri; null when none runs. */
    public WeakReference<?> mBitmapLoadingWorkerTask;
    /** The rotation read from the image's EXIF data when it was loaded. */
    public int mInitialDegreesRotated;
    public OnSetImageUriCompleteListener mOnSetImageUriCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context, null);
        cropOverlayView.setCropImageView(this);
        addView(cropOverlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        setBitmap(bitmap, 0, null, 1, 0);
    }

    /** Shows the bitmap (loaded from imageUri at sampleSize, degrees rotated) with a full window. */
    public void setBitmap(Bitmap bitmap, int imageResource, Uri imageUri, int loadSampleSize, int degreesRotated) {
        this.bitmap = bitmap;
        this.loadedImageUri = imageUri;
        this.loadedSampleSize = loadSampleSize;
        imageView.setImageBitmap(bitmap);
        resetCropRect();
        requestLayout();
    }

    /** Shows or hides the loading indicator, after the Uri load task has ended. */
    public void setProgressBarVisibility() {
        progressBarVisible = mBitmapLoadingWorkerTask != null;
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        if (fixAspectRatio) {
            resetCropRect();
        }
    }

    /** Fixes the window to aspectRatioX:aspectRatioY, the largest such window centred on the image. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
        resetCropRect();
    }

    /** The window in bitmap pixels. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = new Rect();
        cropRect.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    /** The window's pixels as a new bitmap; null without an image. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
            updateOverlay();
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            float w = width;
            float h = w / ratio;
            if (h > height) {
                h = height;
                w = h * ratio;
            }
            float left = (width - w) / 2f;
            float top = (height - h) / 2f;
            cropRect.set(left, top, left + w, top + h);
        } else {
            cropRect.set(0, 0, width, height);
        }
        updateOverlay();
    }

    /** Moves the window by (dx, dy) view pixels, kept inside the image. */
    void moveCropWindow(float dx, float dy) {
        if (bitmap == null) {
            return;
        }
        float[] values = new float[9];
        imageMatrix.getValues(values);
        float scale = values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
        float ox = dx / scale;
        float oy = dy / scale;
        ox = Math.max(-cropRect.left, Math.min(ox, bitmap.getWidth() - cropRect.right));
        oy = Math.max(-cropRect.top, Math.min(oy, bitmap.getHeight() - cropRect.bottom));
        cropRect.offset(ox, oy);
        updateOverlay();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateOverlay();
    }

    private void updateOverlay() {
        imageMatrix.reset();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (bitmap != null && viewWidth > 0 && viewHeight > 0) {
            float scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
            imageMatrix.postScale(scale, scale);
            imageMatrix.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f,
                    (viewHeight - bitmap.getHeight() * scale) / 2f);
            imageView.setImageMatrix(imageMatrix);
            RectF window = new RectF(cropRect);
            imageMatrix.mapRect(window);
            cropOverlayView.setCropWindowRect(window);
            RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            imageMatrix.mapRect(bounds);
            cropOverlayView.setBounds(new float[]{bounds.left, bounds.top, bounds.right, bounds.top,
                    bounds.right, bounds.bottom, bounds.left, bounds.bottom}, viewWidth, viewHeight);
        }
        cropOverlayView.invalidate();
    }
}
