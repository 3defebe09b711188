/*
 * Drives the editor's crop tool through a -90 rotation, a 1:1 crop and confirm, then checks the
 * bitmap the editor ends up with. After the rotation the panel's width and height swap. The crop
 * view is laid out and the main looper idled before the ratio row is tapped. The crop view's own
 * yes button is clicked before the panel's confirm button.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.testing.AppDriver;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.lannelia.lanress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The editor's crop tool (gt): rotate, then crop to 1:1, then confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class CropLayoutTest {
    @Test
    public void rotatingThenCroppingOneByOneGivesTheEditorTheCentreSquare() throws Exception {
        // red on the left, blue on the right; the editor brings the 8 x 6 photo to 4267 x 3200
        EditFragment editor = ToolPanels.editor(ToolPanels.halves(8, 6, Color.RED, Color.BLUE));
        Bitmap before = editor.inputBitmap;
        CropEditLayout panel = ToolPanels.tool(editor, R.string.gt);

        ToolPanels.clickRow(panel.binding.recyclerView, 1); // rotate -90: the red side goes down
        assertEquals(before.getHeight(), panel.inputBitmap.getWidth());
        assertEquals(before.getWidth(), panel.inputBitmap.getHeight());
        ToolPanels.clickRow(panel.binding.recyclerView, 0); // crop
        // Lays the panel out and drains pending main-thread work, so the crop view has a size when
        // the ratio row is tapped.
        AppDriver.layout(panel);
        ToolPanels.idle();
        ToolPanels.clickRow(panel.binding.cropView.binding.ratioList, 2); // 1:1
        panel.binding.cropView.binding.yesButton.performClick();
        panel.binding.confirmButton.performClick();

        Bitmap square = ToolPanels.result(editor, before);
        // Rotation turns 4267x3200 into 3200x4267. The largest 1:1 square fits the 3200 width,
        // giving 3200x3200.
        assertEquals(3200, square.getWidth());
        assertEquals(3200, square.getHeight());
        // After the turn, blue is on top and red below, so y=300 near the square's top is blue and
        // y=2900 near its bottom is red.
        assertEquals(Color.BLUE, square.getPixel(1600, 300));
        assertEquals(Color.RED, square.getPixel(1600, 2900));
    }
}
