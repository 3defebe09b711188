// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;

/** Darkens towards the colour from vignetteStart to vignetteEnd (distances from the centre). */
public class GPUImageVignetteFilter extends GPUImageFilter {
    private PointF center;
    private float[] color;
    private float start;
    private float end;

    public GPUImageVignetteFilter() {
        this(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
    }

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    public void setVignetteStart(float start) {
        this.start = start;
    }

    @Override
    protected boolean filterColor(float[] rgb, float u, float v) {
        float d = (float) Math.hypot(u - center.x, v - center.y);
        float percent = smoothstep(start, end, d);
        if (percent == 0f) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            rgb[i] = mix(rgb[i], color[i], percent);
        }
        return true;
    }
}
