package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.background.editor.model.BackgroundKey;
import app.main.EditorSubclass.EditViewModel;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.lannelia.lanress.R;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The template collage from the home tile: layout, re-layout, padding, swap, delete rule and save. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModelCollageTest {

    static PuzzleModelFragment open(int photos) throws Exception {
        PuzzleModelFragment f = (PuzzleModelFragment) CollageApp.open(R.string.dh, photos);
        CollageApp.await(() -> f.binding != null && f.binding.puzzleView.getPuzzlePieces().size() == photos);
        CollageApp.layout(f.requireView());
        CollageApp.idle();
        return f;
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        CollageApp.idle();
    }

    /** Taps the tool titled with the string in a tool bar. */
    static void tool(PuzzleModelFragment f, com.rennelia.imagelibrary.view.CommonRecyclerViewLayout bar, List<BackgroundKey> items, int title) {
        String name = f.getString(title);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).name)) {
                bar.setVisibility(View.VISIBLE);
                CollageApp.layout(bar);
                RecyclerView list = bar.binding.recyclerView;
                CollageApp.layout(list);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                CollageApp.idle();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void fourPhotosFillTheFirstFourPieceLayoutAndAnotherLayoutReLaysThem() throws Exception {
        PuzzleModelFragment f = open(4);
        assertEquals(4, f.puzzleLayouts.get(0).getAreaCount());
        List<PuzzlePiece> pieces = f.binding.puzzleView.getPuzzlePieces();
        assertTrue(pieces.get(0).path.endsWith(".png"));
        RectF before = new RectF(pieces.get(0).bounds);

        // Layout tool, then the second layout preview
        tool(f, f.binding.ratioList, f.templateItems, R.string.fn);
        RecyclerView previews = f.binding.puzzleLayout.binding.recyclerView;
        CollageApp.layout(previews);
        previews.findViewHolderForAdapterPosition(1).itemView.performClick();
        CollageApp.idle();
        assertEquals(4, f.binding.puzzleView.getPuzzlePieces().size());
        assertNotEquals(before, f.binding.puzzleView.getPuzzlePieces().get(0).bounds);
    }

    @Test
    public void paddingShrinksThePieces() throws Exception {
        PuzzleModelFragment f = open(4);
        RectF before = new RectF(f.binding.puzzleView.getPuzzlePieces().get(0).bounds);
        new app.puzzle.ui.view.background.PiecePaddingSeekListener(f.binding.puzzleLayout)
                .onProgressChanged(f.binding.puzzleLayout.binding.strokeSeekBar, 20, 20f, true);
        RectF after = f.binding.puzzleView.getPuzzlePieces().get(0).bounds;
        assertTrue(after.width() < before.width());
        assertEquals("20", f.binding.puzzleLayout.binding.valueText.getText().toString());
    }

    @Test
    public void swapExchangesTheSelectedPieceWithTheTappedOne() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzleView view = f.binding.puzzleView;
        PuzzlePiece a = view.getPuzzlePieces().get(0), b = view.getPuzzlePieces().get(1);
        String pa = a.path, pb = b.path;
        tap(view, a.bounds.centerX(), a.bounds.centerY());
        assertEquals(View.VISIBLE, f.binding.backgroundList.getVisibility());
        tool(f, f.binding.backgroundList, f.borderItems, R.string.fq);
        tap(view, b.bounds.centerX(), b.bounds.centerY());
        assertEquals(pb, a.path);
        assertEquals(pa, b.path);
    }

    @Test
    public void replacePutsThePickedPhotoInTheSelectedPieceOnly() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzleView view = f.binding.puzzleView;
        PuzzlePiece a = view.getPuzzlePieces().get(0), b = view.getPuzzlePieces().get(1);
        String pa = a.path, pb = b.path;
        tap(view, b.bounds.centerX(), b.bounds.centerY());
        tool(f, f.binding.backgroundList, f.borderItems, R.string.fp);
        // the picker opens for one photo; the newest (p3.png) heads its grid
        CollageApp.pick(f.requireActivity(), 0);
        CollageApp.await(() -> !pb.equals(b.path));
        assertTrue(b.path.endsWith("p3.png"));
        assertEquals(pa, a.path);
    }

    @Test
    public void withTwoPhotosThereIsNoDeleteTool() throws Exception {
        PuzzleModelFragment f = open(2);
        assertEquals(2, f.binding.puzzleView.getPuzzlePieces().size());
        for (BackgroundKey item : f.binding.backgroundList.items) {
            assertNotEquals(f.getString(R.string.fm), item.name);
        }
    }

    @Test
    public void saveHandsA1920WideCollageToTheSaveScreen() throws Exception {
        PuzzleModelFragment f = open(4);
        f.binding.titleText.performClick();
        EditViewModel saved = new ViewModelProvider(f.requireActivity()).get(EditViewModel.class);
        CollageApp.await(() -> saved.bitmap != null);
        assertEquals(1920, saved.bitmap.getWidth());
        assertEquals(1920, saved.bitmap.getHeight());
        CollageApp.await(() -> CollageApp.current(f.requireActivity()) != f);
        assertFalse(CollageApp.current(f.requireActivity()) instanceof PuzzleModelFragment);
        assertNotNull(saved.rect);
    }
}
