package photo.editor.core.filter;

import android.content.Context;

import app.editor.ui.filter.ToneAdjustFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The colour mixing panel's filters: createFilter builds one, and a ColorFilter turns a bar value
 * (0..100) into the setting of the adjustment its type names.
 */
public final class FilterTools {
    private FilterTools() {
    }

    public enum FilterType {
        NONE, COLOR_MERGE, BRIGHTNESS, CONTRAST, WHITE_BALANCE, SATURATION, HUE, VIGNETTE, SHARPEN, EXPOSURE
    }

    /** COLOR_MERGE gives the whole tone chain; every other type the plain (unchanged) filter. */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        if (type == FilterType.COLOR_MERGE) {
            return new ToneAdjustFilter();
        }
        return new GPUImageFilter();
    }

    /** Drives one adjustment of a tone chain; type picks which. */
    public static class ColorFilter {
        public final GPUImageFilter filter;
        public FilterType type;

        public ColorFilter(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Sets the adjustment of the current type from a bar value of 0..100. Hue and vignette run
         * from none at 0; the others are unchanged at 50, less below and more above.
         */
        public void setValue(int value) {
            if (!(filter instanceof ToneAdjustFilter) || type == null) {
                return;
            }
            ToneAdjustFilter tone = (ToneAdjustFilter) filter;
            switch (type) {
                case BRIGHTNESS:
                    // brighter lifts the shadows, darker pulls the highlights down
                    tone.setShadows(value > 50 ? (value - 50) / 50f : 0f);
                    tone.setHighlights(value < 50 ? value / 50f : 1f);
                    break;
                case CONTRAST:
                    tone.setContrast(0.5f + value / 100f);
                    break;
                case WHITE_BALANCE:
                    tone.setTemperature(5000f + (value - 50) * 40f);
                    break;
                case SATURATION:
                    tone.setSaturation(value / 50f);
                    break;
                case HUE:
                    tone.setHue(value * 3.6f);
                    break;
                case VIGNETTE:
                    tone.setVignette(0.75f - value * 0.005f);
                    break;
                case SHARPEN:
                    tone.setSharpness((value - 50) / 12.5f);
                    break;
                case EXPOSURE:
                    tone.setExposure((value - 50) / 50f);
                    break;
                default:
                    break;
            }
        }
    }
}
