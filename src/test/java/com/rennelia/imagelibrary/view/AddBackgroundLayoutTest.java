/*
 * Drives the background panel end to end on a Robolectric activity. A 200x100 red bitmap goes in,
 * and the white row of the background list is selected through its listener. The confirm button is
 * then clicked, and the bitmap the panel hands to its listener is checked. The result arrives
 * asynchronously, so the test pumps the main looper until the listener fills the AtomicReference
 * or ten seconds pass.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Background panel: the image is put on the chosen background at the chosen ratio. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddBackgroundLayoutTest {

    @Test
    public void whiteSquareBackgroundAddsWhiteBandsAroundAWideImage() throws Exception {
        Activity activity = DoodleViewLayoutTest.activity();
        AddBackgroundLayout layout = new AddBackgroundLayout(activity);
        activity.setContentView(layout);
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        layout.setInputBitmap(red);
        AtomicReference<Bitmap> result = new AtomicReference<>();
        // Only onResultBitmap matters; closePanel is left empty because the test never closes the
        // panel.
        layout.setmAddBackgroundListener(new AddBackgroundLayout.AddBackgroundListener() {
            @Override
            public void onResultBitmap(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void closePanel() {
            }
        });

        // the ratio row starts at 1:1; pick "white" in the background row
        CommonBackgroundLayout backgrounds = layout.binding.backgroundLayout;
        String white = activity.getString(com.rennelia.imagelibrary.R.string.add_background_white);
        // Stays -1 if no background's name matches the white string, which the assertion below
        // turns into a test failure.
        int whiteRow = -1;
        for (int i = 0; i < backgrounds.backgrounds.size(); i++) {
            if (white.equals(backgrounds.backgrounds.get(i).name)) whiteRow = i;
        }
        assertTrue(whiteRow >= 0);
        // Calls the list's selection listener directly instead of tapping a row, so the choice
        // does not depend on where the row sits on screen.
        backgrounds.binding.primaryList.selectedListener.onItemSelected(whiteRow);
        // the preview redraws on the main thread before the next tap
        shadowOf(Looper.getMainLooper()).idle();
        layout.binding.confirmButton.performClick();

        // Ten-second deadline; if it passes with no result, out stays null and the size assertions
        // throw.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Bitmap out = result.get();
        // At 1:1 the 200x100 image becomes a 200x200 square. With the image centred, rows 0-49 and
        // 150-199 are background, so y=20 and y=180 must be white while y=100 lies inside the red
        // image.
        assertEquals(200, out.getWidth());
        assertEquals(200, out.getHeight());
        assertEquals(Color.WHITE, out.getPixel(100, 20));
        assertEquals(Color.WHITE, out.getPixel(100, 180));
        assertEquals(Color.RED, out.getPixel(100, 100));
    }
}
