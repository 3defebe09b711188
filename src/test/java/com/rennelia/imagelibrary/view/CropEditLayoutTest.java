package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class CropEditLayoutTest {
    private static CropEditLayout panel(Activity activity) {
        CropEditLayout layout = new CropEditLayout(activity);
        layout.setInputBitmap(ToolPanels.halves(200, 100, Color.RED, Color.BLUE));
        return ToolPanels.show(activity, layout);
    }

    @Test
    public void cropToOneByOneKeepsTheCentreSquare() {
        Activity activity = ToolPanels.activity();
        CropEditLayout layout = panel(activity);

        ToolPanels.clickRow(layout.binding.recyclerView, 0); // crop
        CropLayout crop = layout.binding.cropView;
        assertEquals(View.VISIBLE, crop.getVisibility());
        ToolPanels.show(activity, layout);
        ToolPanels.clickRow(crop.binding.ratioList, 2); // 1:1
        crop.binding.yesButton.performClick();

        assertEquals(View.GONE, crop.getVisibility());
        assertEquals(100, layout.inputBitmap.getWidth());
        assertEquals(100, layout.inputBitmap.getHeight());
        // the centre square holds both colours, split in the middle
        assertEquals(Color.RED, layout.inputBitmap.getPixel(25, 50));
        assertEquals(Color.BLUE, layout.inputBitmap.getPixel(75, 50));
    }

    @Test
    public void rotateSwapsTheSidesAndFlipMirrors() {
        Activity activity = ToolPanels.activity();
        CropEditLayout layout = panel(activity);

        ToolPanels.clickRow(layout.binding.recyclerView, 2); // rotate right
        assertEquals(100, layout.inputBitmap.getWidth());
        assertEquals(200, layout.inputBitmap.getHeight());
        assertEquals(Color.RED, layout.inputBitmap.getPixel(50, 10));

        ToolPanels.clickRow(layout.binding.recyclerView, 4); // flip vertical
        assertEquals(Color.BLUE, layout.inputBitmap.getPixel(50, 10));
    }
}
