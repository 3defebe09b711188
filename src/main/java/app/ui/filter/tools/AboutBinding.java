/*
 * Groups the filter kinds with a small wrapper that decides once, when it is built, whether the
 * wrapped GPUImage filter can take an intensity. The constructor stores a lambda bound to the
 * look-up filter as the listener, or null for any other filter. Both isEnabled and setIntensity
 * test that one field, so a processor for a non-look-up filter ignores every intensity call. The
 * outer class keeps no state of its own.
 */
package app.ui.filter.tools;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

/**
 * The filter panel's filter kinds and the processor that turns the intensity bar into the chosen
 * filter's intensity.
 */
public final class AboutBinding {
    /**
     * The private constructor keeps the holder class from being instantiated; only its nested
     * types are meant to be used.
     */
    private AboutBinding() {
    }

    /** NONE shows the image unchanged; each LOOKUP_ kind maps the colours through its own table. */
    public enum FilterType {
        /**
         * Ordinals follow this declaration order, so inserting a kind changes the ordinal of every
         * kind after it.
         */
        NONE,
        LOOKUP_BRIGHT,
        LOOKUP_STORY,
        LOOKUP_NATURA,
        LOOKUP_WARM,
        LOOKUP_DEW,
        LOOKUP_GOLD,
        LOOKUP_LOMO,
        LOOKUP_PINK,
        LOOKUP_GINKGO,
        LOOKUP_VINTAGE,
        LOOKUP_MEMO,
        LOOKUP_LATTE,
        LOOKUP_TIME,
        LOOKUP_DARK,
        LOOKUP_ANTIQUE,
        LOOKUP_GRAPE,
        LOOKUP_HARVEST,
        LOOKUP_CIRCUS,
        LOOKUP_COCOA,
        LOOKUP_FL_ONE,
        LOOKUP_FL_TWO,
        LOOKUP_FL_THREE,
        LOOKUP_FL_FOUR,
        LOOKUP_FL_FIVE,
        LOOKUP_CH_ONE,
        LOOKUP_CH_TWO,
        LOOKUP_CH_THREE,
        LOOKUP_CH_FOUR,
        LOOKUP_CH_FIVE,
        LOOKUP_CH_SIX,
        LOOKUP_CH_SEVEN,
        LOOKUP_LO_ONE,
        LOOKUP_LO_TWO,
        LOOKUP_LO_THREE,
        LOOKUP_LO_FOUR,
        LOOKUP_LO_FIVE,
        LOOKUP_LO_SIX,
        LOOKUP_F_ONE,
        LOOKUP_F_TWO,
        LOOKUP_F_THREE,
        LOOKUP_F_FOUR,
        LOOKUP_F_FIVE,
        LOOKUP_F_SIX,
        LOOKUP_SE_ONE,
        LOOKUP_SE_TWO,
        LOOKUP_SE_THREE,
        LOOKUP_SE_FOUR,
        LOOKUP_SE_FIVE,
        LOOKUP_SE_SIX,
        LOOKUP_IK_ONE,
        LOOKUP_IK_TWO,
        LOOKUP_IK_THREE,
        LOOKUP_IK_FOUR,
        LOOKUP_IK_FIVE,
        LOOKUP_N_ONE,
        LOOKUP_N_TWO,
        LOOKUP_N_THREE,
        LOOKUP_A_ONE,
        LOOKUP_A_TWO,
        LOOKUP_A_THREE,
        LOOKUP_A_FOUR,
        LOOKUP_D_ONE,
        LOOKUP_D_TWO,
        LOOKUP_D_THREE,
        LOOKUP_D_FOUR,
        LOOKUP_D_FIVE,
        LOOKUP_D_SIX,
        LOOKUP_D_SEVEN,
        LOOKUP_RM_ONE,
        LOOKUP_RM_TWO,
        LOOKUP_RM_THREE,
        LOOKUP_RM_FOUR,
        LOOKUP_RM_FIVE,
        LOOKUP_BW_ONE,
        LOOKUP_BW_TWO,
        LOOKUP_BW_THREE,
        LOOKUP_BW_FOUR,
        LOOKUP_ST_ONE,
        LOOKUP_ST_TWO,
        LOOKUP_ST_THREE,
        LOOKUP_ST_FOUR,
        LOOKUP_ST_FIVE,
        LOOKUP_U_ONE,
        LOOKUP_U_TWO,
        LOOKUP_U_THREE,
        LOOKUP_U_FOUR,
        LOOKUP_U_FIVE,
        LOOKUP_B_ONE,
        LOOKUP_B_TWO,
        LOOKUP_B_THREE,
        LOOKUP_B_FOUR,
        LOOKUP_B_FIVE,
        LOOKUP_P_ONE,
        LOOKUP_P_TWO,
        LOOKUP_P_THREE,
        LOOKUP_P_FOUR,
        LOOKUP_M_ONE,
        LOOKUP_M_TWO,
        LOOKUP_M_THREE,
        LOOKUP_M_FOUR,
        LOOKUP_M_FIVE,
        LOOKUP_S_ONE,
        LOOKUP_S_TWO,
        LOOKUP_S_THREE,
        LOOKUP_S_FOUR,
        LOOKUP_R_ONE,
        LOOKUP_R_TWO,
        LOOKUP_R_THREE,
        LOOKUP_R_FOUR,
        LOOKUP_R_FIVE
    }

    /**
     * Passes intensity (0..100) to a look-up filter; other filters have no intensity, and then the
     * processor is disabled and its listener null.
     */
    public static class FilterProcessor {
        public interface IntensityListener {
            void onIntensityChanged(int progress);
        }

        /**
         * Both fields are final, so whether the processor is enabled is settled for its whole
         * life.
         */
        public final GPUImageFilter filter;
        public final IntensityListener listener;

        public FilterProcessor(GPUImageFilter filter) {
            this.filter = filter;
            // A null filter fails this instanceof test and therefore gets a disabled processor.
            if (filter instanceof GPUImageLookupFilter) {
                final GPUImageLookupFilter lookup = (GPUImageLookupFilter) filter;
                // The bar value is clamped to whole numbers first, then divided: 150 becomes 100,
                // giving 1.0; -5 becomes 0, giving 0.0; 42 gives 0.42.
                listener = progress -> lookup.setIntensity(Math.max(0, Math.min(100, progress)) / 100f);
            } else {
                listener = null;
            }
        }

        /**
         * True exactly when the constructor was given a GPUImageLookupFilter.
         */
        public boolean isEnabled() {
            return listener != null;
        }

        public void setIntensity(int progress) {
            // Without a listener the value is dropped silently, so callers may call this without
            // checking isEnabled first.
            if (listener != null) {
                listener.onIntensityChanged(progress);
            }
        }
    }
}
