package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.lannelia.lanress.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The editor's mirror tool (k7): confirming its first design. */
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

        panel.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_yes).performClick();
        Bitmap mirrored = ToolPanels.result(editor, before);

        int w = mirrored.getWidth();
        int h = mirrored.getHeight();
        assertEquals(w, h);
        int[] expected = {Color.BLUE, Color.RED, Color.RED, Color.BLUE};
        for (int quarter = 0; quarter < 4; quarter++) {
            assertEquals("quarter " + quarter, expected[quarter], mirrored.getPixel(w * quarter / 4 + w / 8, h / 2));
        }
    }
}
