package app.editor.ui.filter;

import android.graphics.PointF;

import imaging.gpu.render.effect.filter.basic.MirrorBitmapTask;
import imaging.gpu.render.effect.filter.basic.HueFilter;
import imaging.gpu.render.effect.filter.basic.ContrastFilter;
import imaging.gpu.render.effect.filter.basic.FilterGroup;
import imaging.gpu.render.effect.filter.basic.SaturationFilter;
import imaging.gpu.render.effect.filter.basic.EffectsSaveTask;
import imaging.gpu.render.effect.filter.basic.VignetteFilter;
import app.base.ui.NavigableFragment;
import imaging.gpu.render.effect.filter.basic.SharpnessFilter;
import imaging.gpu.render.effect.filter.basic.GammaFilter;

/**
 * Chain of tone adjustment filters built from the default field values.
 */
public class ToneAdjustFilter extends FilterGroup {

    public float exposure = 0.0f;
    public float contrast = 1.0f;
    public float saturation = 0.0f;
    public float gamma = 1.0f;
    public float vignetteStart = 0.75f;
    public float sharpness = 0.0f;
    public float hue = 0.0f;
    public float point = 0.0f;
    public float multiplier = 5000f;
    public float smooth = 1.0f;

    public ToneAdjustFilter() {
        super(null);
        // Each filter gets a copy of the field value, so changing a field after construction does
        // not reach the filter.
        addFilter(new NavigableFragment(exposure));
        addFilter(new ContrastFilter(contrast));
        addFilter(new SaturationFilter(saturation));
        addFilter(new GammaFilter(gamma));
        // Centre (0.5, 0.5), color {0, 0, 0}, start from vignetteStart, end fixed at 0.75.
        addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, vignetteStart, 0.75f));
        addFilter(new SharpnessFilter(sharpness));
        addFilter(new MirrorBitmapTask());
        addFilter(new HueFilter(hue));
        addFilter(new EffectsSaveTask());
    }
}
