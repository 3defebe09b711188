package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.rennelia.imagelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class MirrorLayoutTest {
    @Test
    public void confirmRendersTheFlippedCopyBesideTheImage() throws Exception {
        Activity activity = ToolPanels.activity();
        MirrorLayout layout = new MirrorLayout(activity);
        AtomicReference<Bitmap> result = new AtomicReference<>();
        layout.setCallback(new MirrorLayout.Callback() {
            @Override
            public void applyResultBitmap(Bitmap bitmap) {
                result.set(bitmap);
            }

            @Override
            public void closePanel() {
            }
        });
        // red on the left, blue on the right; the first design puts a flipped copy on the left
        layout.setBitmap(ToolPanels.halves(200, 100, Color.RED, Color.BLUE));
        ToolPanels.show(activity, layout);

        layout.findViewById(R.id.ib_editor_yes).performClick();
        Bitmap mirrored = ToolPanels.await(result);

        int w = mirrored.getWidth();
        int h = mirrored.getHeight();
        assertEquals(w, h);
        int[] expected = {Color.BLUE, Color.RED, Color.RED, Color.BLUE};
        for (int quarter = 0; quarter < 4; quarter++) {
            assertEquals("quarter " + quarter, expected[quarter], mirrored.getPixel(w * quarter / 4 + w / 8, h / 2));
        }
    }
}
