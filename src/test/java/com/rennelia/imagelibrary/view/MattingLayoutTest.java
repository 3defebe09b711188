/*
 * Tests the cut-out panel on a plain activity. panelWith shows a MattingLayout, hands it a bitmap
 * and waits until its DrawingView exists with one undo snapshot. Work finishes asynchronously, so
 * await pumps the main looper every 20 ms for up to ten seconds before asserting its condition.
 * The undo history marks progress: one entry after loading, two after an erase stroke or an
 * automatic cut-out. The tests wait on that count before reading pixels.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import app.testing.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Cut-out panel: erasing clears pixels, undo brings them back, the auto button runs the matting library. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MattingLayoutTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle lets callbacks queued by the step that met the condition run. The
        // assertion then fails the test if the deadline passed first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static MattingLayout panelWith(Bitmap bitmap) throws InterruptedException {
        Activity activity = DoodleViewLayoutTest.activity();
        MattingLayout layout = new MattingLayout(activity);
        activity.setContentView(layout);
        layout.setBitmap(bitmap);
        // drawingView is null until the panel builds it; a single history entry means the loaded
        // image is recorded as the first undo state.
        await(() -> layout.drawingView != null && layout.drawingView.undoHistory.size() == 1);
        return layout;
    }

    @Test
    public void erasingLeavesTransparentPixelsAndUndoRestoresThem() throws Exception {
        Bitmap green = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        MattingLayout layout = panelWith(green);
        DrawingView view = layout.drawingView;
        int w = view.workBitmap.getWidth();
        int h = view.workBitmap.getHeight();
        assertEquals(Color.GREEN, view.getBitmap().getPixel(w / 2, h / 2));
        // The eraser is selected from the start, so the stroke removes pixels without a tool being
        // chosen.
        assertTrue(layout.eraserButton.isSelected());
        // A wide brush, so the stroke clearly covers the centre while y=5 near the top edge stays
        // out of reach.
        MattingLayout.applyStrokeWidth(layout, 92);

        // the brush draws touchOffsetY above the finger
        float y = h / 2f + view.touchOffsetY;
        AppDriver.stroke(view, w * 0.2f, w * 0.8f, y);
        // Waits until the stroke's snapshot is recorded and the undo button is enabled before
        // checking pixels.
        await(() -> view.undoHistory.size() == 2 && layout.undoButton.isSelected());

        Bitmap erased = view.getBitmap();
        // Erased pixels are transparent (alpha 0), not painted a colour.
        assertEquals(0, Color.alpha(erased.getPixel(w / 2, h / 2)));
        assertEquals(Color.GREEN, erased.getPixel(w / 2, 5));

        layout.undoButton.performClick();
        assertEquals(Color.GREEN, view.getBitmap().getPixel(w / 2, h / 2));
        assertTrue(layout.redoButton.isSelected());
    }

    @Test
    public void autoCutoutReturnsABitmapOfTheInputSize() throws Exception {
        Bitmap red = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        MattingLayout layout = panelWith(red);
        DrawingView view = layout.drawingView;
        // Kept to detect the swap: the auto cut-out replaces sourceBitmap with a new bitmap.
        Bitmap before = view.sourceBitmap;

        // The auto button's id is resolved by name in the context's package.
        layout.findViewById(layout.getResources().getIdentifier("iv_auto", "id", layout.getContext().getPackageName())).performClick();
        await(() -> view.sourceBitmap != before && view.undoHistory.size() == 2);

        Bitmap cut = view.sourceBitmap;
        assertNotNull(cut);
        assertNotSame(before, cut);
        assertEquals(before.getWidth(), cut.getWidth());
        assertEquals(before.getHeight(), cut.getHeight());
        // the stand-in marks the whole image as foreground
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        // and the panel shows (and confirms) the cut-out, not a blank, edges and all
        assertEquals(Color.RED, view.getBitmap().getPixel(0, 0));
        // The latest encoded snapshot is the second history entry, so the cut-out is recorded as
        // the newest undo state.
        assertEquals(view.encodedSnapshot, view.undoHistory.get(1));
    }
}
