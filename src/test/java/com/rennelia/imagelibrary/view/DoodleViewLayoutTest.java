package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Doodle and mosaic panel: strokes change the bitmap under them, undo takes them back, confirm returns the result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleViewLayoutTest {

    static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(activity.getResources().getIdentifier("AppTheme", "style", activity.getPackageName()));
        return activity;
    }

    /** Lays the doodle view out at the bitmap's size, so view and bitmap pixels match. */
    static DoodleViewLayout panel(boolean mosaic, Bitmap bitmap) {
        DoodleViewLayout layout = new DoodleViewLayout(activity(), mosaic);
        layout.setBitmap(bitmap);
        View v = layout.doodleView;
        v.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return layout;
    }

    static void stroke(View v, float x0, float x1, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (float x = x0; x <= x1; x += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
    }

    static Bitmap white(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return b;
    }

    @Test
    public void redStrokeColoursItsPathOnlyAndUndoRemovesIt() {
        DoodleViewLayout layout = panel(false, white(200, 200));
        DoodleViewLayout.applyColor(layout, Color.RED);
        DoodleViewLayout.applyPaintWidth(layout, 20);
        DoodleViewLayout.syncBrushSize(layout);

        stroke(layout.doodleView, 20, 180, 100);
        Bitmap drawn = layout.doodleEngine.getDoodleBitmap();
        assertEquals(Color.RED, drawn.getPixel(100, 100));
        assertEquals(Color.RED, drawn.getPixel(40, 100));
        assertEquals(Color.WHITE, drawn.getPixel(100, 60));
        assertEquals(Color.WHITE, drawn.getPixel(100, 140));
        assertEquals(Color.WHITE, drawn.getPixel(5, 5));
        assertTrue(layout.undoButton.isSelected());

        layout.undoButton.performClick();
        assertEquals(Color.WHITE, layout.doodleEngine.getDoodleBitmap().getPixel(100, 100));
        assertTrue(layout.redoButton.isSelected());
    }

    @Test
    public void mosaicStrokeMakesThePixelsUnderItBlocky() {
        Bitmap gradient = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                gradient.setPixel(x, y, Color.rgb(x, y, 128));
            }
        }
        DoodleViewLayout layout = panel(true, gradient);
        DoodleViewLayout.applyPaintWidth(layout, 40);
        DoodleViewLayout.syncBrushSize(layout);

        stroke(layout.doodleView, 10, 190, 50);
        Bitmap drawn = layout.doodleEngine.getDoodleBitmap();
        // level 100 on 200 px: blocks of 100 x 100, one colour each
        assertEquals(drawn.getPixel(20, 50), drawn.getPixel(80, 50));
        assertEquals(drawn.getPixel(120, 50), drawn.getPixel(180, 50));
        assertNotEquals(drawn.getPixel(80, 50), drawn.getPixel(120, 50));
        // outside the stroke the gradient stays
        assertEquals(Color.rgb(20, 150, 128), drawn.getPixel(20, 150));
        assertNotEquals(gradient.getPixel(20, 50), gradient.getPixel(80, 50));
    }

    @Test
    public void confirmReturnsTheEditedBitmap() throws Exception {
        DoodleViewLayout layout = panel(false, white(100, 100));
        DoodleViewLayout.applyColor(layout, Color.BLUE);
        final Bitmap[] saved = new Bitmap[1];
        layout.setCallback(new DoodleViewLayout.DoodleSaveCallback() {
            @Override
            public void onSaved(Bitmap bitmap) {
                saved[0] = bitmap;
            }

            @Override
            public void onCancel() {
            }
        });
        stroke(layout.doodleView, 10, 90, 50);

        // looked up by name: the confirm button has no field
        int yes = layout.getResources().getIdentifier("ib_editor_yes", "id", layout.getContext().getPackageName());
        layout.findViewById(yes).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (saved[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(saved[0]);
        assertEquals(100, saved[0].getWidth());
        assertEquals(Color.BLUE, saved[0].getPixel(50, 50));
        assertEquals(Color.WHITE, saved[0].getPixel(50, 5));
    }
}
