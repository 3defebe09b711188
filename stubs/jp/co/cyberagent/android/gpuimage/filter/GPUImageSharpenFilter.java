// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Sharpens with the four neighbours (sharpness -4..4, 0 keeps). */
public class GPUImageSharpenFilter extends GPUImageFilter {
    private float sharpness;

    public GPUImageSharpenFilter() {
        this(0f);
    }

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public int[] filterPixels(int[] pixels, int width, int height) {
        if (sharpness == 0f) {
            return pixels;
        }
        int[] out = new int[pixels.length];
        float center = 1f + 4f * sharpness;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                int l = pixels[y * width + Math.max(x - 1, 0)];
                int r = pixels[y * width + Math.min(x + 1, width - 1)];
                int t = pixels[Math.max(y - 1, 0) * width + x];
                int b = pixels[Math.min(y + 1, height - 1) * width + x];
                int result = c & 0xff000000;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    float value = ((c >> shift) & 0xff) * center - (((l >> shift) & 0xff) + ((r >> shift) & 0xff)
                            + ((t >> shift) & 0xff) + ((b >> shift) & 0xff)) * sharpness;
                    result |= channel(value / 255f) << shift;
                }
                out[y * width + x] = result;
            }
        }
        return out;
    }
}
