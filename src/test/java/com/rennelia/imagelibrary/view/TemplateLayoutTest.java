/*
 * Opens the editor on an 8 x 6 green photo, taps the template tool, picks the first frame in its
 * list and confirms it. The test then checks that the editor's new image has the template file's
 * size, and green across the frame's window. It also checks that the template's own pixel is kept
 * at (4, 4).
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.background.editor.model.EffectSettings;
import app.testing.AppDriver;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.lannelia.lanress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The editor's template tool (gs): the first frame, confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class TemplateLayoutTest {
    @Test
    public void confirmGivesTheEditorTheFrameWithThePhotoInItsWindow() throws Exception {
        int green = Color.rgb(30, 200, 60);
        EditFragment editor = ToolPanels.editor(ToolPanels.solid(8, 6, green));
        Bitmap before = editor.inputBitmap;
        TemplateLayout panel = ToolPanels.tool(editor, R.string.gs);
        // the frames come from the template assets, extracted on the app's start
        AppDriver.await(() -> panel.items.size() > 1);
        AppDriver.layout(panel);

        ToolPanels.clickRow(panel.binding.itemList.binding.recyclerView, 1); // the first frame
        AppDriver.layout(panel);
        ToolPanels.idle();
        EffectSettings frame = panel.selectedItem;
        // The template file is decoded from the picked frame's path, so the expected size and the
        // pixel at (4, 4) come from the frame's own image.
        Bitmap template = BitmapFactory.decodeFile(frame.templatePath);
        panel.binding.confirmButton.performClick();
        // This blocks until the tool has replaced the editor's image, which was kept in before,
        // and has hidden the panel container.
        Bitmap out = ToolPanels.result(editor, before);

        assertEquals(template.getWidth(), out.getWidth());
        assertEquals(template.getHeight(), out.getHeight());
        // These check the window's centre and points 2 px in from its top-left and bottom-right
        // corners, so the photo must fill the whole window and not only its middle.
        assertEquals(green, out.getPixel(frame.x + frame.width / 2, frame.y + frame.height / 2));
        assertEquals(green, out.getPixel(frame.x + 2, frame.y + 2));
        assertEquals(green, out.getPixel(frame.x + frame.width - 3, frame.y + frame.height - 3));
        // (4, 4) is expected to match the template unchanged.
        assertEquals(template.getPixel(4, 4), out.getPixel(4, 4));
    }
}
