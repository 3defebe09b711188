/*
 * Feeds hand-built multi-touch events straight into RotateZoomImageView.onTouch. It checks that
 * scale and angle depend on where the fingers are, not on how many move events repeat the same
 * position. The touch helper turns a flat list of x,y pairs into one MotionEvent with pointer ids
 * 0, 1 and so on.
 */
package com.rennelia.imagelibrary.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pinch and twist follow the fingers, not the number of move events. */
@RunWith(RobolectricTestRunner.class)
public class RotateZoomImageViewTest {

    /**
     * xy holds x,y pairs. Pointer i gets id i and coordinates xy[2i], xy[2i+1]; times are zero
     * since only positions matter.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void fingersHeldStillKeepTheScaleAndTheAngle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RotateZoomImageView view = new RotateZoomImageView(activity);
        view.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // The view is never attached to a window; only its touch handling and resulting transform
        // are exercised.
        view.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));

        view.onTouch(view, touch(MotionEvent.ACTION_DOWN, 100, 0));
        // First finger at (100,0), second at the origin: starting distance 100, angle 0.
        view.onTouch(view, touch(MotionEvent.ACTION_POINTER_DOWN, 100, 0, 0, 0));
        // the fingers spread from 100 to 120 px and turn 30 degrees, then stay there
        float x = (float) (120 * Math.cos(Math.PI / 6));
        // The same move three times. A view that compounded each event would end near 1.2³ ≈ 1.728
        // and 90 degrees instead of 1.2 and 30.
        for (int i = 0; i < 3; i++) {
            view.onTouch(view, touch(MotionEvent.ACTION_MOVE, x, 60, 0, 0));
        }
        assertEquals(1.2f, view.getScaleX(), 0.001f);
        assertEquals(30f, view.angle, 0.01f);
    }
}
