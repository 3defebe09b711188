package app.image.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.editor.ui.filter.ToneAdjustFilter;
import app.ui.editor.listeners.ColorMixingApplyTask;
import com.rennelia.imagelibrary.view.ColorMixingLayout;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.Objects;

/**
 * Renders the layout's bitmap with a filter built from the layout's current settings and posts the
 * result to the main thread.
 */
public final class ColorMixingRenderRunnable implements Runnable
{

    public final ColorMixingLayout layout;
    public final Context context;

    public ColorMixingRenderRunnable(ColorMixingLayout layout, Context context)
    {
        this.layout = layout;
        this.context = context;
    }


    @Override
    public final void run()
    {
        ColorMixingLayout layout = this.layout;
        Context context = this.context;
        Objects.requireNonNull(layout);
        GPUImage task = new GPUImage(context);
        GPUImageFilter currentFilter = layout.filter;
        // A null filter, or one that is not a ToneAdjustFilter, falls through to a new default
        // GPUImageFilter instance.
        if (currentFilter instanceof ToneAdjustFilter) {
            // Render with a fresh copy of the current adjustment values
            ToneAdjustFilter oldFilter = (ToneAdjustFilter) currentFilter;
            Objects.requireNonNull(oldFilter);
            // The layout's own filter is only read here. All writes go to newFilter, each setter
            // writing the field and its sub-filter together.
            ToneAdjustFilter newFilter = new ToneAdjustFilter();
            newFilter.setExposure(oldFilter.exposure);
            newFilter.setContrast(oldFilter.contrast);
            newFilter.setSaturation(oldFilter.saturation);
            newFilter.setHue(oldFilter.hue);
            newFilter.setTemperature(oldFilter.temperature);
            newFilter.setTint(oldFilter.tint);
            newFilter.setSharpness(oldFilter.sharpness);
            newFilter.setHighlights(oldFilter.highlights);
            newFilter.setShadows(oldFilter.shadows);
            newFilter.setVignette(oldFilter.vignette);
            task.setFilter(newFilter);
        } else {
            task.setFilter(new GPUImageFilter());
        }
        task.setImage(layout.bitmap);
        Bitmap bitmap = task.getBitmapWithFilterApplied();
        // Posting to the main looper delivers the result on the main thread, whatever thread runs
        // this.
        new Handler(Looper.getMainLooper()).post(new ColorMixingApplyTask(layout, bitmap));
    }
}
