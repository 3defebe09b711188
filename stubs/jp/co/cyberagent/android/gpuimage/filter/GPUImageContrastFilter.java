// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Spreads the channels around 0.5 by contrast (0..4, 1 keeps). */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter() {
        this(1.2f);
    }

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = (rgb[i] - 0.5f) * contrast + 0.5f;
        }
        return contrast != 1f;
    }
}
