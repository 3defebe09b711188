/*
 * Builds an endlessly repeating ObjectAnimator on an AnimationTarget from per-property keyframe
 * tracks. Callers register tracks through floatKeyframes or intKeyframes, may set ease, duration
 * and startIndex, and then call build. build turns each track into keyframes rotated to begin at
 * startIndex and wraps each set in a PropertyValuesHolder.
 */
package app.ui.view.loading.indicator.animation;

import app.ui.view.loading.indicator.base.AnimationTarget;
import app.ui.view.loading.indicator.animation.interpolator.EaseCurve;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class KeyframeAnimatorBuilder {

    public AnimationTarget target;
    /**
     * Length of one cycle in milliseconds.
     */
    public long duration = 2000;
    public Interpolator interpolator;
    /**
     * Position in every track where playback begins; it must be a valid index into each track's
     * fractions, because build reads fractions[startIndex].
     */
    public int startIndex = 0;
    public Map<String, Track> tracks = new HashMap<>();

    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
    }

    /**
     * Wraps a fixed ease-in-out path curve with control points (.42, 0) and (.58, 1) in an
     * EaseCurve holding the given fractions, and replaces any earlier interpolator.
     */
    public KeyframeAnimatorBuilder ease(float... fractions) {
        EaseCurve interpolator = new EaseCurve(new PathInterpolator(.42f, 0f, .58f, 1f));
        interpolator.fractions = fractions;
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Tracks are keyed by property name, so registering the same property again replaces the
     * earlier track.
     */
    public final void floatKeyframes(float[] fractions, Property property, Float[] values) {
        checkLengths(fractions.length, values.length);
        tracks.put(property.getName(), new FloatTrack(fractions, property, values));
    }

    public final void intKeyframes(float[] fractions, Property property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        tracks.put(property.getName(), new IntTrack(fractions, property, values));
    }

    public final void checkLengths(int length1, int length2) {
        if (length1 != length2) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", length1, length2));
        }
    }

    public ObjectAnimator build() {
        PropertyValuesHolder[] propertyValuesHolders = new PropertyValuesHolder[tracks.size()];
        int index = 0;
        for (Map.Entry<String, Track> entry : tracks.entrySet()) {
            Track track = entry.getValue();
            Keyframe[] keyframes = new Keyframe[track.fractions.length];
            // This fraction is subtracted from every other one, so the keyframe at startIndex
            // lands at 0.
            float startFraction = track.fractions[startIndex];
            // Rotate the track so that it begins at startIndex, shifting fractions to start from zero
            for (int i = startIndex; i < startIndex + track.values.length; ++i) {
                int offsetStartIndex = i - startIndex;
                // The modulo wraps past the end of the track. With 4 values and startIndex 2, i
                // runs 2..5 and desIndex runs 2, 3, 0, 1.
                int desIndex = i % track.values.length;
                float fraction = track.fractions[desIndex] - startFraction;
                // Entries that come before the start go negative and are shifted by the track's
                // last fraction. With fractions {0, .25, .5, 1} and startIndex 2, the result is 0,
                // .5, .5 (from -.5 + 1), .75 (from -.25 + 1).
                if (fraction < 0) {
                    fraction += track.fractions[track.fractions.length - 1];
                }
                // The track's class decides the keyframe type; any other Track subtype falls back
                // to object keyframes.
                if (track instanceof IntTrack) {
                    Keyframe kf = Keyframe.ofInt(fraction, (Integer) track.values[desIndex]);
                    keyframes[offsetStartIndex] = kf;
                } else if (track instanceof FloatTrack) {
                    Keyframe kf = Keyframe.ofFloat(fraction, (Float)track.values[desIndex]);
                    keyframes[offsetStartIndex] = kf;
                } else {
                    Keyframe kf = Keyframe.ofObject(fraction, track.values[desIndex]);
                    keyframes[offsetStartIndex] = kf;
                }
            }
            propertyValuesHolders[index] = PropertyValuesHolder.ofKeyframe(track.property, keyframes);
            index++;
        }
        // Holders follow HashMap iteration order, not the order in which tracks were added.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, propertyValuesHolders);
        animator.setDuration(duration);
        // -1 is ValueAnimator.INFINITE, so the animation loops until it is cancelled.
        animator.setRepeatCount(-1);
        // If ease was never called this passes null, which ValueAnimator treats as linear
        // interpolation.
        animator.setInterpolator(interpolator);
        return animator;

    }

    /**
     * Non-static inner class, so each track keeps a reference to its builder. fractions and values
     * are parallel arrays whose equal length is checked when a track is registered.
     */
    public class Track<T> {
        public float[] fractions;
        public Property property;
        public T[] values;

        public Track(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    public class FloatTrack extends Track<Float> {
        public FloatTrack(float[] fractions, Property property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public class IntTrack extends Track<Integer> {
        public IntTrack(float[] fractions, Property property, Integer[] values) {
            super(fractions, property, values);
        }
    }
}
