/*
 * Collects BubbleSeekBar settings in public fields and copies them onto the wrapped seek bar in
 * one apply call. Callers may set the fields in any order; nothing reaches the view until apply.
 * apply writes every value, has the bar run initConfig and calculateDimensions, reports the
 * resulting progress to its listener and requests a new layout. Fields left untouched hold Java
 * defaults such as 0 and false, and apply writes those over the bar's current values too.
 */
package app.imageeditor.ui.widget.seekbar;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.Objects;

public class SeekBarConfigurator {
    public boolean autoAdjustSectionMark;
    public int sectionCount;
    public float max;
    public boolean showSectionMark;
    public boolean floatType;
    public int trackSize;
    public int bubbleTextColor;
    public int thumbRadius;
    public boolean showProgressInFloat;
    public int thumbColor;
    public int bubbleColor;
    public int thumbTextColor;
    public int sectionTextInterval;
    public boolean showSectionText;
    public long animDuration;
    public boolean seekBySection;
    public int secondTrackColor;
    public boolean alwaysShowBubble;
    public long alwaysShowBubbleDelay;
    public int sectionTextSize;
    public boolean touchToSeek;
    public int sectionTextColor;
    public boolean hideBubble;
    public int sectionTextPosition;
    public boolean rtl;
    public int trackColor;
    public int thumbTextSize;
    public float progress;
    public float min;
    public boolean seekStepSection;
    public int thumbRadiusOnDragging;
    public boolean showThumbText;
    public int bubbleTextSize;
    public int secondTrackSize;
    /**
     * Target of apply. The constructor stores it as given, so a null bar is only detected when
     * apply runs.
     */
    public BubbleSeekBar seekBar;

    public SeekBarConfigurator(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void apply() {
        // A null bar throws NullPointerException here, before any field is copied.
        Objects.requireNonNull(seekBar);
        seekBar.min = min;
        seekBar.max = max;
        // progress is copied as set, with no clamping to min or max in this method.
        seekBar.progress = progress;
        seekBar.floatType = floatType;
        seekBar.trackSize = trackSize;
        seekBar.secondTrackSize = secondTrackSize;
        seekBar.thumbRadius = thumbRadius;
        seekBar.thumbRadiusOnDragging = thumbRadiusOnDragging;
        seekBar.trackColor = trackColor;
        seekBar.secondTrackColor = secondTrackColor;
        seekBar.thumbColor = thumbColor;
        seekBar.sectionCount = sectionCount;
        seekBar.showSectionMark = showSectionMark;
        seekBar.autoAdjustSectionMark = autoAdjustSectionMark;
        seekBar.showSectionText = showSectionText;
        seekBar.sectionTextSize = sectionTextSize;
        seekBar.sectionTextColor = sectionTextColor;
        seekBar.sectionTextPosition = sectionTextPosition;
        seekBar.sectionTextInterval = sectionTextInterval;
        seekBar.showThumbText = showThumbText;
        seekBar.thumbTextSize = thumbTextSize;
        seekBar.thumbTextColor = thumbTextColor;
        seekBar.showProgressInFloat = showProgressInFloat;
        seekBar.animDuration = animDuration;
        seekBar.touchToSeek = touchToSeek;
        seekBar.seekStepSection = seekStepSection;
        seekBar.seekBySection = seekBySection;
        seekBar.bubbleColor = bubbleColor;
        seekBar.bubbleTextSize = bubbleTextSize;
        seekBar.bubbleTextColor = bubbleTextColor;
        seekBar.alwaysShowBubble = alwaysShowBubble;
        seekBar.alwaysShowBubbleDelay = alwaysShowBubbleDelay;
        seekBar.hideBubble = hideBubble;
        seekBar.rtl = rtl;
        // Both calls run only after every field has been copied, initConfig first.
        seekBar.initConfig();
        seekBar.calculateDimensions();
        // Without a listener nothing is reported. Otherwise the listener hears the same progress
        // twice, first as changed and then as settled, each time with false as the last argument.
        if (null != seekBar.onProgressChangedListener) {
            seekBar.onProgressChangedListener.onProgressChanged(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), false);
            seekBar.onProgressChangedListener.onProgressSettled(seekBar, seekBar.getProgress(), seekBar.getProgressFloat(), false);
        }
        seekBar.paint = null;
        seekBar.requestLayout();
    }
}
