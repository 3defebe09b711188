/*
 * Blurs a mutable bitmap in place. blur copies the pixels into an int array, then runs three
 * rounds of a horizontal box blur into a second array followed by a vertical box blur back, and
 * writes the array back to the bitmap. boxBlur keeps a running sum per channel over a window of
 * 2r+1 samples, and index maps a line and a position to the row-major array in either direction.
 */
package graphics.blur.renderscript;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap in place on the CPU (three box-blur passes each way, close to a Gaussian of the
 * given radius). The bitmap must be mutable.
 */
public final class BlurScript {
    private static final BlurScript INSTANCE = new BlurScript();

    private BlurScript() {
    }

    public static BlurScript getInstance() {
        return INSTANCE;
    }

    public void blur(Bitmap bitmap, int radius) {
        // A null, recycled or immutable bitmap, or a radius under 1, makes the call a silent
        // no-op.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable() || radius < 1) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Three passes of half-width r approximate the full radius; radius 10 gives r = 3 (a
        // 7-pixel window), and radius 1 or 2 still gives r = 1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            // The vertical pass writes back into pixels, so each round starts from the previous
            // result and pixels holds the final image.
            boxBlur(buffer, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One running-sum box blur along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, rr = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                // Positions past either end are clamped, so the edge pixel counts several times
                // and count always ends at 2r+1.
                int p = src[index(line, Math.min(Math.max(i, 0), length - 1), w, horizontal)];
                // Alpha uses >>> so an opaque pixel's top byte adds 255 rather than a negative
                // value.
                a += p >>> 24; rr += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((a / count) << 24 | (rr / count) << 16 | (g / count) << 8 | (b / count));
                // After position i is written, the window slides from [i-r, i+r] to [i-r+1,
                // i+r+1]: sample i-r leaves and i+r+1 enters, both clamped to the line.
                int out = src[index(line, Math.max(i - r, 0), w, horizontal)];
                int in = src[index(line, Math.min(i + r + 1, length - 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                rr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
