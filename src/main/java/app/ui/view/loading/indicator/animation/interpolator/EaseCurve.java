package app.ui.view.loading.indicator.animation.interpolator;

import android.view.animation.Interpolator;

/**
 * Applies the given curve within each keyframe segment: between two neighbouring fractions the
 * time runs through the whole curve, so every keyframe eases in and out. Without at least two
 * fractions the curve covers the whole animation.
 */
public class EaseCurve implements Interpolator {
    public final Interpolator curve;
    public float[] fractions;

    public EaseCurve(Interpolator curve) {
        this.curve = curve;
    }

    @Override
    public float getInterpolation(float input) {
        if (fractions != null && fractions.length > 1) {
            for (int i = 0; i < fractions.length - 1; i++) {
                float start = fractions[i];
                float end = fractions[i + 1];
                if (input >= start && input <= end && end > start) {
                    float span = end - start;
                    return start + curve.getInterpolation((input - start) / span) * span;
                }
            }
        }
        return curve.getInterpolation(input);
    }
}
