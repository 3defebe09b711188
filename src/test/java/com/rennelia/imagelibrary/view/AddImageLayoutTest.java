/*
 * Tests the add-image panel. A helper builds the panel over a red 200x100 image and posts an
 * AddStickerRunnable with a blue 40x40 bitmap onto the root layout. It then relays out and draws
 * one frame so the sticker is placed. Each test taps a row of the bottom recycler: one opens the
 * crop tool as an extra child of the content root, the other flips the sticker horizontally. The
 * two AtomicReferences hold whatever the confirm/close listener last received.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicReference;

import app.image.editor.listeners.AddStickerRunnable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class AddImageLayoutTest {
    /**
     * Set by onConfirm; stays null until the panel confirms.
     */
    private final AtomicReference<Bitmap> confirmed = new AtomicReference<>();
    /**
     * Null until onClose runs, so the flip test can show the close callback fires only after the
     * close button is clicked.
     */
    private final AtomicReference<Boolean> closed = new AtomicReference<>();

    /** The panel over a red 200x100 image, with a blue image added as a sticker. */
    private AddImageLayout panelWithSticker() {
        Activity activity = ToolPanels.activity();
        AddImageLayout layout = new AddImageLayout(activity);
        layout.setInputBitmap(ToolPanels.solid(200, 100, Color.RED));
        layout.setYesOrCloseListener(new TemplateLayout.YesOrCloseListener() {
            @Override
            public void onConfirm(Bitmap bitmap) {
                confirmed.set(bitmap);
            }

            @Override
            public void onClose() {
                closed.set(true);
            }
        });
        ToolPanels.show(activity, layout);
        // Posted rather than run, so the sticker is added when the main looper processes the root
        // layout's queue, not during this call.
        layout.binding.rootLayout.post(new AddStickerRunnable(layout, ToolPanels.solid(40, 40, Color.BLUE)));
        ToolPanels.relayout(layout);
        // One frame: the sticker works out where its image shows while it draws.
        layout.draw(new android.graphics.Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        return layout;
    }

    @Test
    public void cropToolOpensOverThePanelAndClosingRemovesIt() {
        AddImageLayout layout = panelWithSticker();
        // Child count before the tool opens; opening must add exactly one child and closing must
        // remove exactly that one.
        int before = layout.contentLayout.root.getChildCount();
        ToolPanels.clickRow(layout.binding.bottomRecycler, 0);
        assertEquals(before + 1, layout.contentLayout.root.getChildCount());
        // The crop panel is appended after the existing children, so it sits at index before.
        CropLayout crop = (CropLayout) layout.contentLayout.root.getChildAt(before);
        crop.binding.closeButton.performClick();
        assertEquals(before, layout.contentLayout.root.getChildCount());
    }

    @Test
    public void horizontalFlipMirrorsTheAddedImageAndCloseReportsIt() {
        AddImageLayout layout = panelWithSticker();
        // Left half green, right half blue, 40 pixels wide, so x=5 samples the left half and x=35
        // the right.
        Bitmap halves = ToolPanels.halves(40, 40, Color.GREEN, Color.BLUE);
        layout.stickerView.setImageBitmap(halves);
        // Row 3 of the bottom recycler flips the sticker horizontally, which swaps the halves:
        // blue at x=5, green at x=35.
        ToolPanels.clickRow(layout.binding.bottomRecycler, 3);
        Bitmap flipped = layout.stickerView.getImageBitmap();
        assertEquals(Color.BLUE, flipped.getPixel(5, 20));
        assertEquals(Color.GREEN, flipped.getPixel(35, 20));
        assertNull(closed.get());
        layout.binding.closeButton.performClick();
        assertNotNull(closed.get());
    }
}
