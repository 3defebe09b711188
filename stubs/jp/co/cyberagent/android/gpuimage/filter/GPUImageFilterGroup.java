// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; the filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import java.util.ArrayList;
import java.util.List;

/** Applies its filters one after the other. */
public class GPUImageFilterGroup extends GPUImageFilter {
    protected List<GPUImageFilter> filters;

    public GPUImageFilterGroup() {
        this(null);
    }

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters == null ? new ArrayList<>() : filters;
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    @Override
    public int[] filterPixels(int[] pixels, int width, int height) {
        for (GPUImageFilter filter : filters) {
            pixels = filter.filterPixels(pixels, width, height);
        }
        return pixels;
    }
}
