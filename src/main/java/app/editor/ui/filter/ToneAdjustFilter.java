/*
 * Combines eight GPUImage filters into one group that applies exposure, contrast, saturation, hue,
 * white balance, sharpening, highlight-shadow and a vignette, in that order. The public float
 * fields hold the current setting of each parameter so a caller can read it back. Each filter is a
 * final field so the setters can reach it after construction. White balance and highlight-shadow
 * each cover two parameters, so ten settings drive eight filters.
 */
package app.editor.ui.filter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Chain of tone adjustment filters built from the default field values. Each setter changes the
 * field and its filter together.
 */
public class ToneAdjustFilter extends GPUImageFilterGroup {

    /**
     * A field records what its filter was last given. Assigning a field directly does not reach
     * the filter, so callers should use the setters.
     */
    public float exposure = 0.0f;
    public float contrast = 1.0f;
    public float saturation = 1.0f;
    public float hue = 0.0f;
    /**
     * Together with tint, this is the starting white balance that the constructor passes to the
     * white balance filter.
     */
    public float temperature = 5000f;
    public float tint = 0.0f;
    public float sharpness = 0.0f;
    public float highlights = 1.0f;
    public float shadows = 0.0f;
    /** Where the vignette starts (distance from the centre); 0.75 and above shows none. */
    public float vignette = 0.75f;

    public final GPUImageExposureFilter exposureFilter;
    public final GPUImageContrastFilter contrastFilter;
    public final GPUImageSaturationFilter saturationFilter;
    public final GPUImageHueFilter hueFilter;
    public final GPUImageWhiteBalanceFilter whiteBalanceFilter;
    public final GPUImageSharpenFilter sharpenFilter;
    public final GPUImageHighlightShadowFilter highlightShadowFilter;
    public final GPUImageVignetteFilter vignetteFilter;

    public ToneAdjustFilter() {
        // Passing a null list gives the group an empty list, which the addFilter calls fill. The
        // filters run in the order they are added.
        super(null);
        // Each filter gets a copy of the field value; the setters keep the two in step.
        addFilter(exposureFilter = new GPUImageExposureFilter(exposure));
        addFilter(contrastFilter = new GPUImageContrastFilter(contrast));
        addFilter(saturationFilter = new GPUImageSaturationFilter(saturation));
        addFilter(hueFilter = new GPUImageHueFilter(hue));
        addFilter(whiteBalanceFilter = new GPUImageWhiteBalanceFilter(temperature, tint));
        addFilter(sharpenFilter = new GPUImageSharpenFilter(sharpness));
        // The highlight-shadow constructor takes shadows first, then highlights.
        addFilter(highlightShadowFilter = new GPUImageHighlightShadowFilter(shadows, highlights));
        // Centre (0.5, 0.5), color {0, 0, 0}, start from vignette, end fixed at 0.75.
        addFilter(vignetteFilter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, vignette, 0.75f));
    }

    public void setExposure(float value) {
        exposure = value;
        exposureFilter.setExposure(value);
    }

    public void setContrast(float value) {
        contrast = value;
        contrastFilter.setContrast(value);
    }

    public void setSaturation(float value) {
        saturation = value;
        saturationFilter.setSaturation(value);
    }

    public void setHue(float value) {
        hue = value;
        hueFilter.setHue(value);
    }

    /**
     * Temperature and tint share one filter, so each of their setters changes only its own
     * parameter.
     */
    public void setTemperature(float value) {
        temperature = value;
        whiteBalanceFilter.setTemperature(value);
    }

    public void setTint(float value) {
        tint = value;
        whiteBalanceFilter.setTint(value);
    }

    public void setSharpness(float value) {
        sharpness = value;
        sharpenFilter.setSharpness(value);
    }

    /**
     * Highlights and shadows also share one filter, and each setter leaves the other value
     * untouched.
     */
    public void setHighlights(float value) {
        highlights = value;
        highlightShadowFilter.setHighlights(value);
    }

    public void setShadows(float value) {
        shadows = value;
        highlightShadowFilter.setShadows(value);
    }

    /**
     * Only the vignette start moves; the end stays at the 0.75 set in the constructor.
     */
    public void setVignette(float value) {
        vignette = value;
        vignetteFilter.setVignetteStart(value);
    }
}
