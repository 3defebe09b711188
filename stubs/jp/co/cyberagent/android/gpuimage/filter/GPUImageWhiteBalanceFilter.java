// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Warms (temperature above 5000) or cools the colours and shifts the tint (0 keeps). */
public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    private float temperature;
    private float tint;

    public GPUImageWhiteBalanceFilter() {
        this(5000f, 0f);
    }

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        this.temperature = temperature;
        this.tint = tint;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTint(float tint) {
        this.tint = tint;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        float t = temperature < 5000f ? 0.0004f * (temperature - 5000f) : 0.00006f * (temperature - 5000f);
        float tintValue = tint / 100f;
        float r = rgb[0], g = rgb[1], b = rgb[2];
        float yy = 0.299f * r + 0.587f * g + 0.114f * b;
        float ii = 0.596f * r - 0.274f * g - 0.322f * b;
        float qq = 0.212f * r - 0.523f * g + 0.311f * b;
        qq = clamp(qq + tintValue * 0.5226f * 0.1f, -0.5226f, 0.5226f);
        r = yy + 0.956f * ii + 0.621f * qq;
        g = yy - 0.272f * ii - 0.647f * qq;
        b = yy - 1.105f * ii + 1.702f * qq;
        float[] warm = {0.93f, 0.54f, 0.0f};
        float[] base = {r, g, b};
        for (int i = 0; i < 3; i++) {
            float processed = base[i] < 0.5f ? 2f * base[i] * warm[i] : 1f - 2f * (1f - base[i]) * (1f - warm[i]);
            rgb[i] = mix(base[i], processed, t);
        }
        return t != 0f || tintValue != 0f;
    }
}
