/*
 * Loads the image at a Uri for a CropImageView off the main thread and hands it back on the main
 * thread. The constructor fixes a target size from the screen. doInBackground decodes a sampled
 * bitmap at that size, turns the EXIF orientation into a rotation, and packs both into a
 * LoadResult, or wraps any exception in one. onPostExecute then gives the bitmap, rotation and
 * sample size to the view if the view still exists and the task was not cancelled, and calls the
 * view's completion listener. Otherwise it recycles the bitmap.
 */
package app.cropper.core.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import androidx.exifinterface.media.ExifInterface;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.LoadResult> {
    public final Context context;
    public final int reqHeight;
    public final int reqWidth;

    public final Uri uri;

    /**
     * The reference is weak so that a pending load does not keep the view alive. onPostExecute
     * checks it for null.
     */
    public final WeakReference<CropImageView> viewRef;

    /**
     * Holds either a decoded image, with exception null, or a failure, with bitmap null and
     * sampleSize and rotation 0. Readers tell the two apart by the exception.
     */
    public static final class LoadResult {
        public final Bitmap bitmap;
        public final Exception exception;
        public final Uri uri;
        public final int rotation;
        public final int sampleSize;

        public LoadResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.rotation = rotation;
            this.exception = null;
        }

        public LoadResult(Uri uri, Exception exception) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.rotation = 0;
            this.exception = exception;
        }
    }

    public BitmapLoadTask(CropImageView cropImageView, Uri uri) {
        this.uri = uri;
        this.viewRef = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();
        DisplayMetrics displayMetrics = cropImageView.getResources().getDisplayMetrics();
        // Requested size is the screen size, scaled down on high-density screens
        double density = 1.0d;
        // Example: a 1080 x 1920 screen at density 2.0 requests 540 x 960. At density 1.0 or
        // below, the full pixel size is kept.
        if (displayMetrics.density > 1.0f) {
            density = 1.0f / displayMetrics.density;
        }
        this.reqWidth = (int) (((double) displayMetrics.widthPixels) * density);
        this.reqHeight = (int) (((double) displayMetrics.heightPixels) * density);
    }

    @Override
    public LoadResult doInBackground(Void... params) {
        BitmapDecoder.RotatedBitmap rotated;
        try {
            // A cancelled task returns null, whether it is cancelled before decoding or after it,
            // and onPostExecute then does nothing.
            if (!isCancelled()) {
                Context appContext = this.context;
                Uri sourceUri = this.uri;
                int width = this.reqWidth;
                int height = this.reqHeight;
                BitmapDecoder.DecodeResult decode = BitmapDecoder.decodeSampledBitmap(appContext, sourceUri, width, height);
                if (!isCancelled()) {
                    ExifInterface exifInterface = null;
                    try {
                        Context exifContext = this.context;
                        Uri exifUri = this.uri;
                        // A fresh stream is opened for the EXIF read, and finally closes it even
                        // when ExifInterface throws.
                        InputStream stream = exifContext.getContentResolver().openInputStream(exifUri);
                        if (stream != null) {
                            try {
                                exifInterface = new ExifInterface(stream);
                            } finally {
                                stream.close();
                            }
                        }
                    } catch (Exception e) {
                        // EXIF data is optional; the image is then treated as unrotated
                    }
                    int degrees = 0;
                    if (exifInterface != null) {
                        // Orientation values 3, 6 and 8 map to 180, 90 and 270 degrees. The
                        // default 1 and every other value, mirrored ones included, leave the
                        // rotation at 0.
                        int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
                        if (attributeInt == 3) {
                            degrees = 180;
                        } else if (attributeInt == 6) {
                            degrees = 90;
                        } else if (attributeInt == 8) {
                            degrees = 270;
                        }
                        rotated = new BitmapDecoder.RotatedBitmap(decode.bitmap, degrees);
                    } else {
                        rotated = new BitmapDecoder.RotatedBitmap(decode.bitmap, 0);
                    }
                    return new LoadResult(this.uri, rotated.bitmap, decode.sampleSize, rotated.rotation);
                }
            }
            return null;
        } catch (Exception error) {
            return new LoadResult(this.uri, error);
        }
    }

    @Override
    public void onPostExecute(LoadResult result) {
        boolean completeCompat = false;
        // Only the cancelled paths in doInBackground return null, so there is no bitmap to release
        // here.
        if (result == null) {
            return;
        }
        if (!isCancelled()) {
            CropImageView cropImageView = this.viewRef.get();
            if (cropImageView != null) {
                completeCompat = true;
                // Clears the view's reference to this task before the view is updated.
                cropImageView.mBitmapLoadingWorkerTask = null;
                cropImageView.setProgressBarVisibility();
                // On failure the view keeps its current bitmap, but the listener below is still
                // called with the exception.
                if (result.exception == null) {
                    int degrees = result.rotation;
                    cropImageView.mInitialDegreesRotated = degrees;
                    cropImageView.setBitmap(result.bitmap, 0, result.uri, result.sampleSize, degrees);
                }
                CropImageView.OnSetImageUriCompleteListener listener = cropImageView.mOnSetImageUriCompleteListener;
                if (listener != null) {
                    listener.onSetImageUriComplete(cropImageView, result.uri, result.exception);
                }
            }
        }
        // The bitmap was not handed to a view, so release it
        if (!completeCompat && result.bitmap != null) {
            result.bitmap.recycle();
        }
    }
}
