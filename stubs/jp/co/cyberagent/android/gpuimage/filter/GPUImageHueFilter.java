// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Turns the hue by hue degrees in YIQ space (0 keeps). */
public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public GPUImageHueFilter() {
        this(90f);
    }

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        float adjust = (float) Math.toRadians(hue % 360f);
        float r = rgb[0], g = rgb[1], b = rgb[2];
        float yy = 0.299f * r + 0.587f * g + 0.114f * b;
        float ii = 0.595716f * r - 0.274453f * g - 0.321263f * b;
        float qq = 0.211456f * r - 0.522591f * g + 0.311135f * b;
        double angle = Math.atan2(qq, ii) - adjust;
        double chroma = Math.sqrt(ii * ii + qq * qq);
        qq = (float) (chroma * Math.sin(angle));
        ii = (float) (chroma * Math.cos(angle));
        rgb[0] = yy + 0.9563f * ii + 0.6210f * qq;
        rgb[1] = yy - 0.2721f * ii - 0.6474f * qq;
        rgb[2] = yy - 1.1070f * ii + 1.7046f * qq;
        return hue % 360f != 0f;
    }
}
