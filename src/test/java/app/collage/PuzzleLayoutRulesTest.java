package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.util3.AppUtilKt;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the template collage rests on: layouts per count, laying photos out, padding, swap, replace. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PuzzleLayoutRulesTest {

    private static PuzzleView viewWith(int count, int layoutIndex) {
        PuzzleView view = new PuzzleView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        view.setPuzzleLayout(AppUtilKt.getPuzzleLayouts(count).get(layoutIndex));
        LinkedHashMap<Bitmap, String> images = new LinkedHashMap<>();
        for (int i = 0; i < count; i++) {
            images.put(Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888), "/p" + i + ".jpg");
        }
        view.addPieces(images);
        return view;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void everyLayoutOfACountHasThatManyAreasAndCountsWithoutAClassHaveNone() {
        for (int n : new int[]{2, 4, 9, 16}) {
            List<PuzzleLayout> layouts = AppUtilKt.getPuzzleLayouts(n);
            assertFalse("layouts for " + n, layouts.isEmpty());
            for (PuzzleLayout layout : layouts) assertEquals(n, layout.getAreaCount());
        }
        // no layout class has 3, 12 or 13 pieces: the screen's error path runs for them
        for (int n : new int[]{1, 3, 12, 13}) assertTrue(AppUtilKt.getPuzzleLayouts(n).isEmpty());
    }

    @Test
    public void fourPhotosFillTheFourAreasOfTheFirstLayoutAndAnotherLayoutReLaysThem() {
        PuzzleView view = viewWith(4, 0);
        List<PuzzlePiece> pieces = view.getPuzzlePieces();
        assertEquals(4, pieces.size());
        assertEquals("/p0.jpg", pieces.get(0).path);
        java.util.List<RectF> before = new java.util.ArrayList<>();
        for (PuzzlePiece p : pieces) before.add(new RectF(p.bounds));
        // every piece fills its own area: the areas do not overlap and cover the view
        float total = 0;
        for (PuzzlePiece p : pieces) total += p.bounds.width() * p.bounds.height();
        assertEquals(1000f * 1000f, total, 1f);

        LinkedHashMap<Bitmap, String> again = new LinkedHashMap<>();
        for (PuzzlePiece p : pieces) again.put(p.getBitmap(), p.path);
        view.setPuzzleLayout(AppUtilKt.getPuzzleLayouts(4).get(2));
        view.addPieces(again);
        assertEquals(4, view.getPuzzlePieces().size());
        java.util.List<RectF> after = new java.util.ArrayList<>();
        for (PuzzlePiece p : view.getPuzzlePieces()) after.add(new RectF(p.bounds));
        assertNotEquals(before, after);
        assertEquals("/p0.jpg", view.getPuzzlePieces().get(0).path);
    }

    @Test
    public void paddingShrinksEveryPieceOnAllSides() {
        PuzzleView view = viewWith(2, 0);
        RectF before = new RectF(view.getPuzzlePieces().get(0).bounds);
        view.setPiecePadding(10 * 0.4f);
        RectF after = view.getPuzzlePieces().get(0).bounds;
        assertEquals(before.left + 4, after.left, 0.01f);
        assertEquals(before.width() - 8, after.width(), 0.01f);
    }

    @Test
    public void swapExchangesTheHandledPieceWithTheTappedOneAndReplaceChangesOnlyTheHandledPiece() {
        PuzzleView view = viewWith(2, 0);
        PuzzlePiece a = view.getPuzzlePieces().get(0), b = view.getPuzzlePieces().get(1);
        tap(view, a.bounds.centerX(), a.bounds.centerY());
        assertSame(a, view.getHandlingPiece());
        assertTrue(view.canSwap());
        view.currentMode = PuzzleView.ActionMode.CLICK_SWAP;
        tap(view, b.bounds.centerX(), b.bounds.centerY());
        assertEquals("/p1.jpg", a.path);
        assertEquals("/p0.jpg", b.path);

        tap(view, b.bounds.centerX(), b.bounds.centerY());
        view.replace(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "/new.jpg");
        assertEquals("/new.jpg", b.path);
        assertEquals("/p1.jpg", a.path);
    }
}
