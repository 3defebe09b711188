package app.image.editor.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.editor.ui.filter.ToneAdjustFilter;
import com.rennelia.imagelibrary.view.ColorMixingLayout;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$$Op2oo_2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.$2pOpopP_2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.ppP$$$Oo2_2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$2pP$;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.$P$po2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.OooOOPO$$;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.Po$Po;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.oOpP2o;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.op2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.p$;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.pPPPP_2;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.poo2oP$o$;
import pPPPP.op$2O2P.op$2O2P.op$2O2P.op$2O2P.pPPPP.ppp2oO;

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
        $$Op2oo_2 task = new $$Op2oo_2(context);
        $2pP$ currentFilter = layout.filter;
        // A null filter, or one that is not a ToneAdjustFilter, falls through to a new default
        // $2pP$ instance.
        if (currentFilter instanceof ToneAdjustFilter) {
            // Render with a fresh copy of the current adjustment values
            ToneAdjustFilter oldFilter = (ToneAdjustFilter) currentFilter;
            Objects.requireNonNull(oldFilter);
            // The layout's own filter is only read here. All writes go to newFilter.
            ToneAdjustFilter newFilter = new ToneAdjustFilter();
            float exposure = oldFilter.exposure;
            newFilter.exposure = exposure;
            // Each value is written both to a field and to the sub-filter at a fixed index of
            // filters. The list order must match these casts, or a ClassCastException follows.
            pPPPP_2 exposureItem = (pPPPP_2) newFilter.filters.get(0);
            exposureItem.$$2P = exposure;
            exposureItem.$p(exposureItem.$p, exposure);
            float contrast = oldFilter.contrast;
            newFilter.contrast = contrast;
            Po$Po contrastItem = (Po$Po) newFilter.filters.get(1);
            contrastItem.$$2P = contrast;
            contrastItem.$p(contrastItem.$p, contrast);
            // Saturation and sharpness go through a single call on their sub-filter instead of a
            // field write plus a second call.
            float saturation = newFilter.saturation =
                    oldFilter.saturation;
            ((oOpP2o) newFilter.filters.get(2)).OP$op22pO(saturation);
            float hue = oldFilter.hue;
            newFilter.hue = hue;
            ppp2oO hueItem = (ppp2oO) newFilter.filters.get(3);
            hueItem.$$2P = hue;
            hueItem.$p(hueItem.$p, hue);
            float temperature = oldFilter.temperature;
            newFilter.temperature = temperature;
            p$ temperatureItem = (p$) newFilter.filters.get(4);
            temperatureItem.PP = temperature;
            temperatureItem.$p(temperatureItem.OP$op22pO, temperature);
            float tint = oldFilter.tint;
            newFilter.tint = tint;
            poo2oP$o$ tintItem = (poo2oP$o$) newFilter.filters.get(5);
            tintItem.$$2P = tint;
            tintItem.$p(tintItem.$p, tint);
            float sharpness = newFilter.sharpness =
                    oldFilter.sharpness;
            (($P$po2) newFilter.filters.get(6)).OP$op22pO(sharpness);
            float highlights = oldFilter.highlights;
            newFilter.highlights = highlights;
            OooOOPO$$ highlightsItem = (OooOOPO$$) newFilter.filters.get(7);
            highlightsItem.$$2P = highlights;
            highlightsItem.$p(highlightsItem.$p, highlights);
            float shadows = oldFilter.shadows;
            newFilter.shadows = shadows;
            op2 shadowsItem = (op2) newFilter.filters.get(8);
            shadowsItem.$$2P = shadows;
            shadowsItem.$p(shadowsItem.$p, shadows);
            float vignette = oldFilter.vignette;
            newFilter.vignette = vignette;
            op2 vignetteItem = (op2) newFilter.filters.get(8);
            vignetteItem.$$ = vignette;
            vignetteItem.$p(vignetteItem.$$pO2, vignette);
            // Both branches set the task's filter and pass it to the callbacks in the same order
            // before the source bitmap is supplied.
            task.ppP$$$Oo2 = newFilter;
            ppP$$$Oo2_2 callbacks = task.$$Op2oo;
            callbacks.$2pOpopP(new $2pOpopP_2(callbacks, newFilter));
            task.$$Op2oo();
        } else {
            $2pP$ defaultFilter = task.ppP$$$Oo2 = new $2pP$();
            ppP$$$Oo2_2 callbacks = task.$$Op2oo;
            callbacks.$2pOpopP(new $2pOpopP_2(callbacks, defaultFilter));
            task.$$Op2oo();
        }
        task.op(layout.bitmap);
        Bitmap bitmap = task.op$2O2P();
        // Posting to the main looper delivers the result on the main thread, whatever thread runs
        // this.
        new Handler(Looper.getMainLooper()).post(new ColorMixingApplyTask(layout, bitmap));
    }
}
