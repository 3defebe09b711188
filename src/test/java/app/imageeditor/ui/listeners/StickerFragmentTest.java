/*
 * Tests StickerFragment against a sticker cache filled by hand. open adds two categories to the
 * shared StickerCache singleton, attaches the fragment to a fresh activity, and idles the main
 * looper. The fragment's listener appends a word for each callback to calls. One test expects a
 * tab and a page per category, starting on the second. The other expects button clicks and item
 * picks to map onto listener calls in a fixed order. The caches are reset before each test and the
 * sticker list is cleared after, because the singleton outlives a test.
 */
package app.imageeditor.ui.listeners;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.assetcache.StickerCache;
import app.background.editor.model.BackgroundCategory;

@RunWith(RobolectricTestRunner.class)
// a plain Application: the app's would start the asset preload, which refills the sticker cache
@Config(application = android.app.Application.class)
public class StickerFragmentTest {
    /**
     * The listener built in open writes here; the second test compares the order of the entries.
     */
    private final ArrayList<String> calls = new ArrayList<>();

    /**
     * Builds a category from a name, a .png path derived from that name, and a mutable copy of the
     * item paths. For example, category("01_basic", a, b) gets path /none/01_basic.png and two
     * items.
     */
    private static BackgroundCategory category(String name, String... items) {
        BackgroundCategory c = new BackgroundCategory();
        c.name = name;
        c.path = "/none/" + name + ".png";
        c.items = new ArrayList<>(Arrays.asList(items));
        return c;
    }

    /** Waits for a loader still running from an earlier test and empties the caches. */
    @Before
    public void resetCaches() {
        app.testing.AppDriver.resetAssetCaches();
    }

    @After
    public void clearCache() {
        // Empties the singleton's list so the two categories added by open do not pile up in later
        // tests.
        StickerCache.InstanceHolder.INSTANCE.stickers.clear();
    }

    private StickerFragment open() {
        // The custom category is added first, so it sits at index 0 and the basic stickers at
        // index 1.
        StickerCache.InstanceHolder.INSTANCE.stickers.add(category("00_custom", "/none/add.png"));
        StickerCache.InstanceHolder.INSTANCE.stickers.add(category("01_basic", "/none/star.png", "/none/circle.png"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerFragment fragment = new StickerFragment();
        fragment.actionListener = new StickerFragment.StickerActionListener() {
            @Override public void onCustomClick() { calls.add("custom"); }
            @Override public void onHide() { calls.add("hide"); }
            @Override public void onClose() { calls.add("close"); }
            @Override public void onStickerSelected(String resource) { calls.add("sticker " + resource); }
        };
        // commitNow attaches the fragment synchronously, so its views and adapters exist before
        // the looper is idled and the fragment returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void panelShowsCategoriesAndStartsOnFirstStickerPage() {
        StickerFragment fragment = open();
        assertEquals(2, fragment.tabAdapter.getItemCount());
        assertEquals(2, fragment.pagerAdapter.getItemCount());
        // Index 1 is the first category after the custom one, and both the pager and the tab
        // selection start there rather than at 0.
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());
        assertEquals(1, fragment.tabAdapter.selectedPosition);
    }

    @Test
    public void buttonsAndPicksReachTheActionListener() {
        StickerFragment fragment = open();
        fragment.binding.actionButton.performClick();
        fragment.binding.closeButton.performClick();
        // A pick at position 0 of the custom category is expected to report onCustomClick. Other
        // custom positions and any sticker pick report onStickerSelected with the path.
        fragment.onStickerItemClick("custom", 0, "/none/add.png");
        fragment.onStickerItemClick("custom", 1, "/none/mine.png");
        fragment.onStickerItemClick("sticker", 0, "/none/star.png");
        // The action button maps to onHide and the close button to onClose, in click order.
        assertEquals(Arrays.asList("hide", "close", "custom", "sticker /none/mine.png", "sticker /none/star.png"), calls);
    }
}
