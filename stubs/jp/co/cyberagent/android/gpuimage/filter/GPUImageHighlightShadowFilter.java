// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Lightens the shadows (0..1, 0 keeps) and darkens the highlights (0..1, 1 keeps). */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows;
    private float highlights;

    public GPUImageHighlightShadowFilter() {
        this(0f, 1f);
    }

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        this.shadows = shadows;
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        if (shadows == 0f && highlights == 1f) {
            return false;
        }
        float luminance = (rgb[0] + rgb[1] + rgb[2]) * 0.3f;
        if (luminance <= 0f) {
            return false;
        }
        float shadow = clamp((float) (Math.pow(luminance, 1.0 / (shadows + 1.0))
                - 0.76 * Math.pow(luminance, 2.0 / (shadows + 1.0))) - luminance, 0f, 1f);
        float highlight = clamp((float) (1.0 - (Math.pow(1.0 - luminance, 1.0 / (2.0 - highlights))
                - 0.8 * Math.pow(1.0 - luminance, 2.0 / (2.0 - highlights)))) - luminance, -1f, 0f);
        float scale = (luminance + shadow + highlight) / luminance;
        for (int i = 0; i < 3; i++) {
            rgb[i] *= scale;
        }
        return true;
    }
}
