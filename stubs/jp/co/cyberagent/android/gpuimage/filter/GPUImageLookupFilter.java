// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Maps each colour through a 512x512 look-up table of 8x8 tiles of 64x64 (blue picks the tile,
 * red and green the cell), mixed with the original by intensity (0..1).
 */
public class GPUImageLookupFilter extends GPUImageFilter {
    private int[] table;
    private float intensity;

    public GPUImageLookupFilter() {
        this(1f);
    }

    public GPUImageLookupFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 512 || bitmap.getHeight() < 512) {
            table = null;
            return;
        }
        table = new int[512 * 512];
        bitmap.getPixels(table, 0, 512, 0, 0, 512, 512);
    }

    public Bitmap getBitmap() {
        if (table == null) {
            return null;
        }
        return Bitmap.createBitmap(table, 512, 512, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        if (table == null || intensity == 0f) {
            return false;
        }
        float blue = clamp(rgb[2], 0f, 1f) * 63f;
        int quad1 = (int) Math.floor(blue);
        int quad2 = Math.min((int) Math.ceil(blue), 63);
        float fraction = blue - quad1;
        float x = clamp(rgb[0], 0f, 1f) * 63f;
        float y = clamp(rgb[1], 0f, 1f) * 63f;
        float[] c1 = sample((quad1 % 8) * 64 + x, (quad1 / 8) * 64 + y);
        float[] c2 = sample((quad2 % 8) * 64 + x, (quad2 / 8) * 64 + y);
        for (int i = 0; i < 3; i++) {
            rgb[i] = mix(rgb[i], mix(c1[i], c2[i], fraction), intensity);
        }
        return true;
    }

    /** Bilinear sample of the table at pixel position (x, y). */
    private float[] sample(float x, float y) {
        int x0 = (int) Math.floor(x);
        int y0 = (int) Math.floor(y);
        int x1 = Math.min(x0 + 1, 511);
        int y1 = Math.min(y0 + 1, 511);
        float fx = x - x0;
        float fy = y - y0;
        float[] out = new float[3];
        for (int i = 0; i < 3; i++) {
            int shift = 16 - 8 * i;
            float top = mix((table[y0 * 512 + x0] >> shift) & 0xff, (table[y0 * 512 + x1] >> shift) & 0xff, fx);
            float bottom = mix((table[y1 * 512 + x0] >> shift) & 0xff, (table[y1 * 512 + x1] >> shift) & 0xff, fx);
            out[i] = mix(top, bottom, fy) / 255f;
        }
        return out;
    }
}
