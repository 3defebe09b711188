/*
 * Tests the filter panel, whose rows apply colour lookup tables through GPUImage. A grey input
 * lands on a single cell of each 512-pixel-wide table. This lets tableColor read the expected
 * output straight from the table bitmap, and assertColor compares within one step per channel. The
 * tests confirm a warm row through the editor, and check that each R row builds its filter from
 * its own table and not the matching M table. They also check that picking the header row after a
 * filter gives back the unfiltered image.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import app.background.editor.model.BackgroundItem;
import app.ui.filter.tools.AboutBinding;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.R;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class FilterLayoutTest {
    /** Grey 85 (1/3) falls exactly on a table cell: blue cell 21 of tile 21 (x 5, y 2). */
    private static final int GREY = Color.rgb(85, 85, 85);

    /**
     * Decodes the table bitmap; the 512 width check guards the cell arithmetic below.
     */
    private static int tableColor(android.view.View view, int lutRes) {
        Bitmap table = BitmapFactory.decodeResource(view.getResources(), lutRes);
        assertEquals(512, table.getWidth());
        // Tile (5,2) of 64-pixel tiles, cell 21 within it: x = 5*64+21 = 341, y = 2*64+21 = 149.
        return table.getPixel(5 * 64 + 21, 2 * 64 + 21);
    }

    private static void assertColor(int expected, int actual) {
        // Allows a difference of at most 1 per red, green and blue channel; alpha is not compared.
        assertTrue("expected " + Integer.toHexString(expected) + " but was " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= 1
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= 1
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 1);
    }

    /**
     * Maps a filter type to its list row, adding 1 for the header. It throws AssertionError when
     * the type has no row, so a missing filter fails with its name in the message.
     */
    private static int position(FilterLayout layout, AboutBinding.FilterType type) {
        for (int i = 0; i < layout.filterItems.size(); i++) {
            if (layout.filterItems.get(i).type == type) {
                return i + 1; // the header takes row 0
            }
        }
        throw new AssertionError(type + " is not listed");
    }

    @Test
    public void aRowConfirmedGivesTheEditorTheImageThroughItsTable() throws Exception {
        EditFragment editor = ToolPanels.editor(ToolPanels.solid(8, 6, GREY));
        Bitmap before = editor.inputBitmap;
        FilterLayout panel = ToolPanels.tool(editor, com.lannelia.lanress.R.string.gw);

        ToolPanels.clickRow(panel.findViewById(R.id.rv_mirror), position(panel, AboutBinding.FilterType.LOOKUP_WARM));
        // Picking a row sets the bar to 100, the strength at which the output is compared with the
        // table colour itself.
        assertEquals(100, panel.seekBar.getProgress());
        panel.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap filtered = ToolPanels.result(editor, before);

        assertEquals(before.getWidth(), filtered.getWidth());
        assertEquals(before.getHeight(), filtered.getHeight());
        int expected = tableColor(panel, R.drawable.filter_warm);
        // Rules out a table that leaves grey unchanged, which would let the test pass without any
        // filtering.
        assertNotEquals(GREY, expected);
        assertColor(expected, filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2));
    }

    @Test
    public void theRRowsUseTheirOwnTables() {
        Activity activity = ToolPanels.activity();
        FilterLayout layout = new FilterLayout(activity);
        String[] words = {"ONE", "TWO", "THREE", "FOUR", "FIVE"};
        int[] titles = {R.string.text_filter_r_1, R.string.text_filter_r_2, R.string.text_filter_r_3,
                R.string.text_filter_r_4, R.string.text_filter_r_5};
        int[] rTables = {R.drawable.filter_r_1, R.drawable.filter_r_2, R.drawable.filter_r_3,
                R.drawable.filter_r_4, R.drawable.filter_r_5};
        int[] mTables = {R.drawable.filter_m_1, R.drawable.filter_m_2, R.drawable.filter_m_3,
                R.drawable.filter_m_4, R.drawable.filter_m_5};
        // Renders each filter directly with GPUImage on an 8x8 grey image, bypassing the editor,
        // so only createFilter's choice of table is tested.
        GPUImage gpuImage = new GPUImage(activity);
        gpuImage.setImage(ToolPanels.solid(8, 8, GREY));
        for (int k = 0; k < 5; k++) {
            // Matched by displayed title; if no title matches, row stays null and the type check
            // below throws.
            BackgroundItem row = null;
            for (BackgroundItem item : layout.filterItems) {
                if (item.title.equals(activity.getString(titles[k]))) {
                    row = item;
                }
            }
            // valueOf builds the constant name from words[k], so the k-th R title must map to
            // LOOKUP_R_ONE through LOOKUP_R_FIVE in order.
            assertEquals(AboutBinding.FilterType.valueOf("LOOKUP_R_" + words[k]), row.type);
            gpuImage.setFilter(layout.createFilter(row.type));
            int actual = gpuImage.getBitmapWithFilterApplied().getPixel(4, 4);
            assertColor(tableColor(layout, rTables[k]), actual);
            // The output must differ from the matching M table, which shows the R and M rows do
            // not share a table.
            assertNotEquals(tableColor(layout, mTables[k]), actual);
        }
    }

    @Test
    public void theOriginalRowAfterARowConfirmsTheImageUnfiltered() throws Exception {
        EditFragment editor = ToolPanels.editor(ToolPanels.solid(8, 6, GREY));
        Bitmap before = editor.inputBitmap;
        FilterLayout panel = ToolPanels.tool(editor, com.lannelia.lanress.R.string.gw);
        RecyclerView rows = panel.findViewById(R.id.rv_mirror);

        ToolPanels.clickRow(rows, position(panel, AboutBinding.FilterType.LOOKUP_WARM));
        // Picking row 0 after a filter row clears the chosen filter, so the confirmed image keeps
        // the grey input within one step.
        ToolPanels.clickRow(rows, 0); // the header row, "Original"
        panel.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap out = ToolPanels.result(editor, before);

        assertColor(GREY, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }
}
