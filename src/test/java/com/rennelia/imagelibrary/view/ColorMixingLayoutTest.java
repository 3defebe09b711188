/*
 * Tests the colour adjustment panel in two ways. First, through the editor: the brightness row,
 * once confirmed, must brighten the editor's image. Second, each remaining row on the panel alone
 * through the adjust helper. The helper shows a fresh ColorMixingLayout over a test image, picks a
 * row in the rv_mirror list, sets the seek bar, clicks yes and waits for the Callback result,
 * asserting the size is kept. Each check compares channels of one pixel against the input colour
 * to show the bar moved its channel the intended way.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class ColorMixingLayoutTest {

    /** Picks the row, moves its bar to value and confirms; returns the rendered bitmap. */
    private static Bitmap adjust(int row, float value, Bitmap image) throws Exception {
        Activity activity = ToolPanels.activity();
        ColorMixingLayout layout = ToolPanels.show(activity, new ColorMixingLayout(activity, image));
        AtomicReference<Bitmap> result = new AtomicReference<>();
        // Only onResultBitmap is needed; closeTool is empty because the helper never closes the
        // tool.
        layout.setCallback(new ColorMixingLayout.Callback() {
            @Override
            public void onResultBitmap(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void closeTool() {
            }
        });
        ToolPanels.clickRow(layout.findViewById(R.id.rv_mirror), row);
        layout.seekBar.setProgress(value);
        layout.findViewById(R.id.ib_editor_yes).performClick();
        // Waits on the reference filled by onResultBitmap; every adjustment must keep the input's
        // width and height.
        Bitmap out = ToolPanels.await(result);
        assertEquals(image.getWidth(), out.getWidth());
        assertEquals(image.getHeight(), out.getHeight());
        return out;
    }

    @Test
    public void theBrightnessBarConfirmedGivesTheEditorABrighterImage() throws Exception {
        EditFragment editor = ToolPanels.editor(ToolPanels.solid(8, 6, Color.rgb(50, 50, 50)));
        Bitmap before = editor.inputBitmap;
        ColorMixingLayout panel = ToolPanels.tool(editor, com.lannelia.lanress.R.string.gf);

        ToolPanels.clickRow(panel.findViewById(R.id.rv_mirror), 0); // brightness
        // Progress 50 on a grey of 50. The check below only asks the centre's red channel to rise
        // above 55, a margin over the input rather than an exact level.
        panel.seekBar.setProgress(50);
        panel.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap out = ToolPanels.result(editor, before);

        assertEquals(before.getWidth(), out.getWidth());
        assertEquals(before.getHeight(), out.getHeight());
        assertTrue(Color.red(out.getPixel(out.getWidth() / 2, out.getHeight() / 2)) > 55);
    }

    /** The rule each bar rests on, on the panel alone: its own channel, the right way. */
    @Test
    public void eachBarMovesItsChannelTheRightWay() throws Exception {
        // rows in panel order: brightness (the job test above), contrast, temperature, saturation, hue,
        // vignette, sharpen, exposure
        int light = adjust(1, 50, ToolPanels.solid(40, 40, Color.rgb(180, 180, 180))).getPixel(20, 20);
        // A light grey of 180 moves further from the middle under more contrast, so red must pass
        // 190.
        assertTrue("contrast", Color.red(light) > 190);

        int warm = adjust(2, 50, ToolPanels.solid(40, 40, Color.rgb(128, 128, 128))).getPixel(20, 20);
        // From neutral 128 grey, warming must leave red more than 10 above blue.
        assertTrue("temperature", Color.red(warm) > Color.blue(warm) + 10);

        int vivid = adjust(3, 50, ToolPanels.solid(40, 40, Color.rgb(150, 100, 100))).getPixel(20, 20);
        // The input's red-green gap is 50; more saturation must widen it past 60.
        assertTrue("saturation", Color.red(vivid) - Color.green(vivid) > 60);

        int turned = adjust(4, 50, ToolPanels.solid(40, 40, Color.rgb(200, 50, 50))).getPixel(20, 20);
        // A red-dominant colour (200,50,50) turned round the hue wheel must no longer have red as
        // its largest channel.
        assertTrue("hue", Color.red(turned) < Color.green(turned) || Color.red(turned) < Color.blue(turned));

        // Vignette at full strength darkens the corner, so pixel (0,0) must be more than 50 below
        // the centre (20,20).
        Bitmap vignette = adjust(5, 100, ToolPanels.solid(40, 40, Color.rgb(200, 200, 200)));
        assertTrue("vignette", Color.red(vignette.getPixel(0, 0)) < Color.red(vignette.getPixel(20, 20)) - 50);

        Bitmap sharp = adjust(6, 50, ToolPanels.halves(40, 40, Color.rgb(100, 100, 100), Color.rgb(150, 150, 150)));
        // The image splits at x=20 between 100 on the left and 150 on the right. Sharpening
        // overshoots at the edge: the dark side at x=19 drops below 95 and the bright side at x=20
        // rises above 155.
        assertTrue("sharpen", Color.red(sharp.getPixel(19, 20)) < 95 && Color.red(sharp.getPixel(20, 20)) > 155);

        int bright = adjust(7, 50, ToolPanels.solid(40, 40, Color.rgb(100, 100, 100))).getPixel(20, 20);
        // Exposure on a 100 grey must lift red above 150.
        assertTrue("exposure", Color.red(bright) > 150);
    }
}
