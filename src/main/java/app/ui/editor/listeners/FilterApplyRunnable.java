/*
 * Runnable that renders the layout's source bitmap with GPUImage through the filter for the
 * selected item. It applies the seek bar's progress as intensity when the filter wrapper allows
 * it, and posts the filtered bitmap to the main thread as a FilterBitmapTask.
 */
package app.ui.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.rennelia.imagelibrary.view.FilterLayout;

import app.ui.filter.tools.AboutBinding;
import app.ui.listeners.FilterBitmapTask;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public final class FilterApplyRunnable implements Runnable {
    public final FilterLayout layout;
    public final Context context;

    public FilterApplyRunnable(FilterLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void run() {
        FilterLayout layout = this.layout;
        Context context = this.context;
        // With no selected item nothing is rendered or posted.
        if (layout.selectedItem != null) {
            GPUImage metadata = new GPUImage(context);
            metadata.setImage(layout.sourceBitmap);

            GPUImageFilter filter = layout.createFilter(layout.selectedItem.type);
            metadata.setFilter(filter);

            metadata.requestRender();
            AboutBinding.FilterProcessor progressBinder = new AboutBinding.FilterProcessor(filter);
            // The seek bar's progress is applied only when the wrapper built around this filter
            // reports isEnabled.
            if (progressBinder.isEnabled()) {
                progressBinder.setIntensity(layout.seekBar.getProgress());
            }
            // Rendering is requested again after the intensity may have changed, before the bitmap
            // is read back.
            metadata.requestRender();
            Bitmap resultBitmap = metadata.getBitmapWithFilterApplied();
            new Handler(Looper.getMainLooper())
                    .post(new FilterBitmapTask(layout, resultBitmap));
        }
    }
}
