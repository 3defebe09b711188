// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

/** Adds brightness (-1..1, 0 keeps) to each channel. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter() {
        this(0f);
    }

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        for (int i = 0; i < 3; i++) {
            rgb[i] += brightness;
        }
        return brightness != 0f;
    }
}
