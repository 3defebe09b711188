/*
 * Puts the text panel alone in a bare activity at 1080 x 1200 and records each listener call as a
 * short string in events. The tests can then check which call came last and with what values. One
 * test clicks all four tabs, checks which sub-panel each one shows, checks that a font row reports
 * its asset path, and checks that tab 0 calls onShow. The other test checks colour picks, a
 * repeated pick, both sliders and the background colour list.
 */
package com.rennelia.imagelibrary.view.addtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The editor's text panel: its tabs switch the sub-panels, and picks reach the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddTextLayoutTest {
    /**
     * Each listener call appends one string here; onSizeChanged records "alpha", so the size
     * slider is checked under that word.
     */
    private final List<String> events = new ArrayList<>();
    private AddTextLayout layout;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new AddTextLayout(activity);
        activity.setContentView(layout, new FrameLayout.LayoutParams(1080, 1200));
        layout.setAddTextLinstener(new AddTextLayout.AddTextListener() {
            public void onHide() { events.add("hide"); }
            public void onShow() { events.add("show"); }
            public void onFontSelected(String fontPath) { events.add("font " + fontPath); }
            public void onColorsSelected(int[] colors) { events.add("colors " + colors.length); }
            public void onColorsChanged(int[] colors, int position) { events.add("background " + position); }
            public void onOpacityChanged(int progress) { events.add("opacity " + progress); }
            public void onSizeChanged(int progress) { events.add("alpha " + progress); }
            public void onEnabledChanged(boolean isChecked) { events.add("enabled " + isChecked); }
        });
    }

    /**
     * Runs queued main-looper work and pending bindings, then measures and lays the panel out at
     * its fixed 1080 x 1200, so visibility and list rows reflect the last click before they are
     * read.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        layout.binding.executePendingBindings();
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 1200);
    }

    @Test
    public void tabsShowOnePanelAndTheEditTabOpensTheEditor() {
        // There are four tab rows: 2 shows the colour panel, 1 the background panel and 3 the font
        // panel, while 0 sends onShow, as checked below.
        assertEquals(4, layout.binding.titleList.getChildCount());
        layout.binding.titleList.getChildAt(2).performClick();
        settle();
        assertEquals(View.VISIBLE, layout.binding.colorLayout.getVisibility());
        assertEquals(View.GONE, layout.binding.typefaceLayout.getVisibility());
        assertEquals(View.GONE, layout.binding.backgroundColorLayout.getVisibility());

        layout.binding.titleList.getChildAt(1).performClick();
        settle();
        assertEquals(View.VISIBLE, layout.binding.backgroundColorLayout.getVisibility());
        assertEquals(View.GONE, layout.binding.colorLayout.getVisibility());

        layout.binding.titleList.getChildAt(3).performClick();
        settle();
        assertEquals(View.VISIBLE, layout.binding.typefaceLayout.getVisibility());
        RecyclerView fonts = layout.binding.typefaceLayout.binding.recyclerView;
        fonts.getChildAt(1).performClick();
        // A font row reports its asset path from fontPaths, and the path is under "fonts/".
        assertEquals("font " + layout.binding.typefaceLayout.fontPaths.get(1), events.get(events.size() - 1));
        assertTrue(layout.binding.typefaceLayout.fontPaths.get(1).startsWith("fonts/"));

        layout.binding.titleList.getChildAt(0).performClick();
        // No settle is done here, so onShow must reach the listener during the click itself.
        assertEquals("show", events.get(events.size() - 1));
    }

    @Test
    public void colourPicksAndSlidersReachTheListener() {
        layout.binding.titleList.getChildAt(2).performClick();
        settle();
        RecyclerView colors = layout.binding.colorLayout.binding.colorList;
        assertTrue(colors.getChildCount() > 1);
        events.clear();
        colors.getChildAt(1).performClick();
        // A pick sends onColorsSelected with a one-colour array.
        assertEquals("colors 1", events.get(0));
        colors.getChildAt(1).performClick();
        // Clicking the row that is already picked adds no event, so a repeated pick is not
        // reported again.
        assertEquals(1, events.size());

        layout.binding.colorLayout.binding.seekBar.setProgress(50);
        // Progress 50 is reported as 128 and progress 100 as 255, so both sliders reach the
        // listener scaled onto 0..255. The background panel's text still shows the raw 100.
        assertEquals("alpha 128", events.get(events.size() - 1));
        layout.binding.backgroundColorLayout.binding.opacitySeekBar.setProgress(100);
        assertEquals("opacity 255", events.get(events.size() - 1));
        assertEquals("100", layout.binding.backgroundColorLayout.binding.valueText.getText().toString());

        layout.binding.titleList.getChildAt(1).performClick();
        settle();
        RecyclerView backgrounds = layout.binding.backgroundColorLayout.binding.colorList;
        backgrounds.getChildAt(1).performClick();
        backgrounds.getChildAt(0).performClick();
        // The last event comes from row 0, clicked after row 1, and its position argument is 90
        // rather than the row index.
        assertEquals("background 90", events.get(events.size() - 1));
    }
}
