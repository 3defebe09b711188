/*
 * Sorts three background entries and three items with the two comparators, then asserts the
 * resulting orders: entries by thumbnail path, and items by name with case counted.
 */
package app.assetcache;

import static org.junit.Assert.assertEquals;

import app.background.editor.model.BackgroundEntry;
import app.background.editor.model.BackgroundItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ComparatorsTest {
    @Test
    public void cachesSortEntriesByThumbPathAndItemsByCaseSensitiveName() {
        List<BackgroundEntry> entries = new ArrayList<>();
        for (String thumb : new String[] {"b/thumb.png", "a/thumb.png", "c/thumb.png"}) {
            BackgroundEntry entry = new BackgroundEntry();
            entry.thumbPath = thumb;
            entries.add(entry);
        }
        entries.sort(BackgroundEntryComparator.INSTANCE);
        assertEquals("a/thumb.png", entries.get(0).thumbPath);
        // Only the two ends are checked; with three distinct paths in ascending order, the middle
        // one can only be b/thumb.png.
        assertEquals("c/thumb.png", entries.get(2).thumbPath);

        List<BackgroundItem> items = new ArrayList<>();
        for (String name : Arrays.asList("beta", "Zeta", "alpha")) {
            BackgroundItem item = new BackgroundItem();
            item.name = name;
            items.add(item);
        }
        items.sort(CacheEntryNameComparator.INSTANCE);
        // "Zeta" comes first because the order is case-sensitive: 'Z' (90) sorts before any
        // lower-case letter such as 'a' (97), whereas ignoring case would put it last.
        assertEquals("Zeta", items.get(0).name);
        assertEquals("alpha", items.get(1).name);
        assertEquals("beta", items.get(2).name);
    }
}
