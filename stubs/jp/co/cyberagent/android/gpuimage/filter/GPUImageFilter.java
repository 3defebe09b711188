// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/** The identity filter, and the base of the others: apply() renders a new bitmap on the CPU. */
public class GPUImageFilter {
    public GPUImageFilter() {
    }

    /** The source filtered into a new ARGB_8888 bitmap of the same size. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = filterPixels(pixels, width, height);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /** Filters ARGB pixels; the default keeps them. May change the array in place. */
    public int[] filterPixels(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int c = pixels[i];
                rgb[0] = ((c >> 16) & 0xff) / 255f;
                rgb[1] = ((c >> 8) & 0xff) / 255f;
                rgb[2] = (c & 0xff) / 255f;
                if (filterColor(rgb, (x + 0.5f) / width, (y + 0.5f) / height)) {
                    pixels[i] = (c & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
                }
            }
        }
        return pixels;
    }

    /** Changes one colour (0..1 channels) at texture position (u, v); false if it keeps it. */
    protected boolean filterColor(float[] rgb, float u, float v) {
        return false;
    }

    protected static int channel(float value) {
        int c = Math.round(value * 255f);
        return c < 0 ? 0 : Math.min(c, 255);
    }

    protected static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    protected static float mix(float a, float b, float t) {
        return a + (b - a) * t;
    }

    protected static float smoothstep(float edge0, float edge1, float x) {
        if (edge0 == edge1) {
            return x < edge0 ? 0f : 1f;
        }
        float t = clamp((x - edge0) / (edge1 - edge0), 0f, 1f);
        return t * t * (3f - 2f * t);
    }
}
