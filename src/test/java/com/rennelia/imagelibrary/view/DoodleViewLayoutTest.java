/*
 * Tests the doodle and mosaic tools and supplies helpers that other tests in the package call.
 * activity() builds a themed Robolectric activity after clearing AppDriver's asset caches, panel()
 * lays a DoodleViewLayout out at its bitmap's exact size, and white() makes a blank canvas. The
 * panel test paints a red stroke through the static apply and sync helpers and checks the undo and
 * redo state. The editor tests stroke across the middle of the view, confirm, and check the image
 * the editor receives.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.testing.AppDriver;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The editor's doodle (g9) and mosaic (ga) tools; then the undo rule on the panel alone. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewLayoutTest {

    /**
     * Shared with other test classes; the asset caches are cleared first so cached assets from an
     * earlier test are not reused.
     */
    static Activity activity() {
        AppDriver.resetAssetCaches();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resolves the style by name in the activity's package; getIdentifier returns 0 if no
        // AppTheme is found there.
        activity.setTheme(activity.getResources().getIdentifier("AppTheme", "style", activity.getPackageName()));
        return activity;
    }

    /** Lays the doodle view out at the bitmap's size, so view and bitmap pixels match. */
    static DoodleViewLayout panel(boolean mosaic, Bitmap bitmap) {
        DoodleViewLayout layout = new DoodleViewLayout(activity(), mosaic);
        layout.setBitmap(bitmap);
        View v = layout.doodleView;
        // EXACTLY specs force the view to the bitmap's size, e.g. 200x200, so coordinates passed
        // to stroke land on the same bitmap pixels.
        v.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return layout;
    }

    static Bitmap white(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return b;
    }

    @Test
    public void redStrokeColoursItsPathOnlyAndUndoRemovesIt() {
        DoodleViewLayout layout = panel(false, white(200, 200));
        DoodleViewLayout.applyColor(layout, Color.RED);
        DoodleViewLayout.applyPaintWidth(layout, 20);
        DoodleViewLayout.syncBrushSize(layout);

        // Horizontal stroke from x=20 to x=180 along y=100, after colour, width and brush size are
        // set.
        AppDriver.stroke(layout.doodleView, 20, 180, 100);
        Bitmap drawn = layout.doodleEngine.getDoodleBitmap();
        assertEquals(Color.RED, drawn.getPixel(100, 100));
        assertEquals(Color.RED, drawn.getPixel(40, 100));
        // With a 20-pixel brush the paint covers roughly y=90 to 110, so points 40 pixels above
        // and below stay white, as does the corner (5,5).
        assertEquals(Color.WHITE, drawn.getPixel(100, 60));
        assertEquals(Color.WHITE, drawn.getPixel(100, 140));
        assertEquals(Color.WHITE, drawn.getPixel(5, 5));
        // A selected undo button signals there is a stroke to undo; after undo, redo becomes
        // selected instead.
        assertTrue(layout.undoButton.isSelected());

        layout.undoButton.performClick();
        assertEquals(Color.WHITE, layout.doodleEngine.getDoodleBitmap().getPixel(100, 100));
        assertTrue(layout.redoButton.isSelected());
    }

    @Test
    public void aStrokeDrawnAndConfirmedGivesTheEditorTheImageWithIt() throws Exception {
        int photo = 0xFF3366CC;
        EditFragment editor = ToolPanels.editor(ToolPanels.solid(8, 6, photo));
        Bitmap before = editor.inputBitmap;
        DoodleViewLayout panel = ToolPanels.tool(editor, com.lannelia.lanress.R.string.g9);
        View v = panel.doodleView;

        // Stroke across the middle 80% of the view at half height. The output's centre must take
        // the panel's colour, while y=20 near the top keeps the photo colour.
        AppDriver.stroke(v, v.getWidth() * 0.1f, v.getWidth() * 0.9f, v.getHeight() / 2f);
        panel.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap out = ToolPanels.result(editor, before);

        assertEquals(before.getWidth(), out.getWidth());
        assertEquals(panel.color, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        assertEquals(photo, out.getPixel(out.getWidth() / 2, 20));
    }

    @Test
    public void aMosaicStrokeMakesThePixelsUnderItBlocky() throws Exception {
        Bitmap gradient = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 6; y++) {
                // Red grows with x and green with y, so neighbouring pixels differ before the
                // mosaic.
                gradient.setPixel(x, y, Color.rgb(x * 30, y * 40, 128));
            }
        }
        EditFragment editor = ToolPanels.editor(gradient);
        // Copied so the original pixels can still be read after the tool has run; shown is the
        // reference handed to ToolPanels.result.
        Bitmap before = editor.inputBitmap.copy(Bitmap.Config.ARGB_8888, false);
        Bitmap shown = editor.inputBitmap;
        DoodleViewLayout panel = ToolPanels.tool(editor, com.lannelia.lanress.R.string.ga);
        View v = panel.doodleView;

        AppDriver.stroke(v, v.getWidth() * 0.1f, v.getWidth() * 0.9f, v.getHeight() / 2f);
        panel.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap out = ToolPanels.result(editor, shown);

        // level 100: blocks of about 100 x 100 image pixels, one colour each
        int w = out.getWidth();
        int y = out.getHeight() / 2;
        // w / 100 counts whole blocks across the width, and block is the exact width each covers.
        // For example, w=4267 gives 42 blocks of about 101.6 pixels.
        float block = w / (float) (w / 100);
        // In that example block 20 spans about x=2031 to 2133. Stepping 8 pixels in from each edge
        // keeps both samples inside one block, clear of rounding at the borders.
        int left = (int) (20 * block) + 8;
        int right = (int) (21 * block) - 8;
        // The two samples differ before the stroke, so their equality afterwards shows the block
        // was filled with one colour.
        assertNotEquals(before.getPixel(left, y), before.getPixel(right, y));
        assertEquals(out.getPixel(left, y), out.getPixel(right, y));
        // away from the stroke the image stays
        assertEquals(before.getPixel(left, 20), out.getPixel(left, 20));
    }
}
