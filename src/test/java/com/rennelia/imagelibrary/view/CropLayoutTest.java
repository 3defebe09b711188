package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class CropLayoutTest {
    private static Bitmap crop(int ratioRow) {
        Activity activity = ToolPanels.activity();
        CropLayout layout = new CropLayout(activity);
        layout.setBitmap(ToolPanels.halves(200, 100, Color.RED, Color.BLUE));
        AtomicReference<Bitmap> result = new AtomicReference<>();
        layout.setmCropEditListener(new CropLayout.CropEditListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onCropped(Bitmap bitmap) {
                result.set(bitmap);
            }
        });
        ToolPanels.show(activity, layout);
        if (ratioRow >= 0) {
            ToolPanels.clickRow(layout.binding.ratioList, ratioRow);
        }
        layout.binding.yesButton.performClick();
        return result.get();
    }

    @Test
    public void oneByOneKeepsTheCentreSquare() {
        Bitmap square = crop(2); // 1:1
        assertEquals(100, square.getWidth());
        assertEquals(100, square.getHeight());
        assertEquals(Color.RED, square.getPixel(25, 50));
        assertEquals(Color.BLUE, square.getPixel(75, 50));
    }

    @Test
    public void freeCropKeepsTheWholeImageAndNineBySixteenItsHeight() {
        Bitmap whole = crop(-1);
        assertEquals(200, whole.getWidth());
        assertEquals(100, whole.getHeight());
        Bitmap tall = crop(4); // 9:16
        assertEquals(100, tall.getHeight());
        assertEquals(56, tall.getWidth());
    }
}
