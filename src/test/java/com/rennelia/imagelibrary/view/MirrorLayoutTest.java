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

/** The editor's mirror tool (k7): its first design, a picture dragged, confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class MirrorLayoutTest {
    @Test
    public void confirmGivesTheEditorTheFlippedCopyBesideTheImage() throws Exception {
        // red on the left, blue on the right; the first design puts a flipped copy on the left
        EditFragment editor = ToolPanels.editor(ToolPanels.halves(8, 6, Color.RED, Color.BLUE));
        Bitmap before = editor.inputBitmap;
        MirrorLayout panel = ToolPanels.tool(editor, R.string.k7);
        // the left picture dragged to the right shows the copy's blue edge; the right one follows
        // mirrored, to the photo's blue edge
        TouchImageView left = panel.firstImageView;
        AppDriver.stroke(left, 10, left.getWidth(), left.getHeight() / 2f);

        panel.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_yes).performClick();
        Bitmap mirrored = ToolPanels.result(editor, before);

        int w = mirrored.getWidth();
        int h = mirrored.getHeight();
        assertEquals(w, h);
        for (int quarter = 0; quarter < 4; quarter++) {
            assertEquals("quarter " + quarter, Color.BLUE, mirrored.getPixel(w * quarter / 4 + w / 8, h / 2));
        }
    }
}
