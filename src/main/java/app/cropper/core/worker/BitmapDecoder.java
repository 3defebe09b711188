package app.cropper.core.worker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the crop loader: decoding a Uri at a sample size that fits the requested size,
 * and turning a bitmap by its EXIF rotation.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** A decoded bitmap and the sample size it was decoded at. */
    public static final class DecodeResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public DecodeResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /** The bitmap turned by degrees (a new bitmap unless degrees is 0), and the degrees. */
    public static final class RotatedBitmap {
        public final Bitmap bitmap;
        public final int rotation;

        public RotatedBitmap(Bitmap source, int degrees) {
            if (source != null && degrees % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degrees);
                Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
                if (turned != source) {
                    source.recycle();
                }
                this.bitmap = turned;
            } else {
                this.bitmap = source;
            }
            this.rotation = degrees;
        }
    }

    /** Decodes uri at the largest power-of-two sample size that keeps it at least reqWidth x reqHeight. */
    public static DecodeResult decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream stream = open(context, uri)) {
            BitmapFactory.decodeStream(stream, null, bounds);
        }
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream stream = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(stream, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        return new DecodeResult(bitmap, sampleSize);
    }

    private static InputStream open(Context context, Uri uri) throws FileNotFoundException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return stream;
    }
}
