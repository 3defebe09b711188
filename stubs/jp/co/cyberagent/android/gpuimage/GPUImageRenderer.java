// Stand-in for GPUImage (jp.co.cyberagent.android:gpuimage), which cannot render here: there is
// no EGL under Robolectric. The called members only; every filter is computed on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import java.util.LinkedList;
import java.util.Queue;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** Keeps the filter and image; queued draw tasks run on the next render. */
public class GPUImageRenderer {
    private final Queue<Runnable> runOnDraw = new LinkedList<>();
    private GPUImageFilter filter;
    private Bitmap bitmap;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setFilter(GPUImageFilter filter) {
        runOnDraw(() -> GPUImageRenderer.this.filter = filter);
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    void runPendingOnDrawTasks() {
        while (true) {
            Runnable next;
            synchronized (runOnDraw) {
                next = runOnDraw.poll();
            }
            if (next == null) {
                return;
            }
            next.run();
        }
    }
}
