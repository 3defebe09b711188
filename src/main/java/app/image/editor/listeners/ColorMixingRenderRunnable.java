/*
 * Renders the layout's source bitmap through GPUImage on whatever thread runs this, then posts the
 * result to the main thread. If the layout's current filter is a ToneAdjustFilter, a new
 * ToneAdjustFilter is built with its ten adjustment values copied across. The render then uses its
 * own filter instance instead of the one the layout holds. Otherwise a plain GPUImageFilter is
 * used. The finished bitmap is delivered by a ColorMixingApplyTask posted on the main looper.
 */
package app.image.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.editor.ui.filter.ToneAdjustFilter;
import com.rennelia.imagelibrary.view.ColorMixingLayout;
import app.ui.editor.listeners.ColorMixingApplyTask;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import java.util.Objects;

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
        // A new GPUImage for each run, so no filter or image state carries over between runs.
        GPUImage task = new GPUImage(context);
        GPUImageFilter currentFilter = layout.filter;
        // A null filter, or one that is not a ToneAdjustFilter, falls through to a new default
        // GPUImageFilter instance.
        if (currentFilter instanceof ToneAdjustFilter) {
            // Render with a fresh copy of the current adjustment values
            ToneAdjustFilter oldFilter = (ToneAdjustFilter) currentFilter;
            Objects.requireNonNull(oldFilter);
            ToneAdjustFilter newFilter = new ToneAdjustFilter();
            float exposure = oldFilter.exposure;
            newFilter.exposure = exposure;
            // Each value is written both to a field and to its sub-filter.
            newFilter.exposureFilter.setExposure(exposure);
            // Contrast, hue, temperature, tint, highlights and shadows follow the same copy
            // pattern as exposure.
            float contrast = oldFilter.contrast;
            newFilter.contrast = contrast;
            newFilter.contrastFilter.setContrast(contrast);
            // The chained assignment stores saturation in the field and in the local in one step;
            // sharpness below does the same.
            float saturation = newFilter.saturation =
                    oldFilter.saturation;
            newFilter.saturationFilter.setSaturation(saturation);
            float hue = oldFilter.hue;
            newFilter.hue = hue;
            newFilter.hueFilter.setHue(hue);
            float temperature = oldFilter.temperature;
            newFilter.temperature = temperature;
            // Temperature and tint both go to the single white-balance sub-filter.
            newFilter.whiteBalanceFilter.setTemperature(temperature);
            float tint = oldFilter.tint;
            newFilter.tint = tint;
            newFilter.whiteBalanceFilter.setTint(tint);
            float sharpness = newFilter.sharpness =
                    oldFilter.sharpness;
            newFilter.sharpenFilter.setSharpness(sharpness);
            float highlights = oldFilter.highlights;
            newFilter.highlights = highlights;
            // Highlights and shadows both go to the single highlight-shadow sub-filter.
            newFilter.highlightShadowFilter.setHighlights(highlights);
            float shadows = oldFilter.shadows;
            newFilter.shadows = shadows;
            newFilter.highlightShadowFilter.setShadows(shadows);
            float vignette = oldFilter.vignette;
            newFilter.vignette = vignette;
            // Only the vignette start is copied; any other vignette settings keep the new filter's
            // defaults.
            newFilter.vignetteFilter.setVignetteStart(vignette);
            // Both branches set the task's filter before the source bitmap is supplied.
            task.setFilter(newFilter);
        } else {
            task.setFilter(new GPUImageFilter());
        }
        task.setImage(layout.bitmap);
        // GPUImage renders synchronously here and returns a new bitmap holding the filtered
        // result.
        Bitmap bitmap = task.getBitmapWithFilterApplied();
        // Views may only be changed on the main thread, so applying the result is posted to a
        // main-looper Handler instead of being done here.
        new Handler(Looper.getMainLooper()).post(new ColorMixingApplyTask(layout, bitmap));
    }
}
