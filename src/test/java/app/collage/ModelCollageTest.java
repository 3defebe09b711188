/*
 * Exercises the template collage, reached through CollageApp.open with the tile R.string.dh, under
 * Robolectric with native graphics. open() waits until the puzzle view holds one piece per photo
 * and lays the fragment out. tool() and press() find a tool row by its title in the list backing a
 * bar, scroll it into view and click it, and tool() then runs the looper. Tests select pieces by
 * tapping their bounds' centres through CollageApp.tap, then check piece paths, bounds, matrices
 * and drawables. Saved files are read through SaveTestKit, with older ones deleted first so that
 * the first file found is this test's.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.background.editor.model.BackgroundKey;
import app.editor.ui.textdialog.AddTextDialog;
import app.imageeditor.ui.listeners.StickerFragment;
import app.ui.editor.listeners.StickerListFragment;

import com.dravorio.app.library.ui.image.SaveTestKit;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.StickerView;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The template collage from the home tile: layouts, panel (padding, background, ratio), piece tools, stickers, text, add photo, save. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModelCollageTest {

    static PuzzleModelFragment open(int photos) throws Exception {
        PuzzleModelFragment f = (PuzzleModelFragment) CollageApp.open(R.string.dh, photos);
        // Pieces are filled asynchronously; the count equals photos once every picked photo has a
        // piece.
        CollageApp.await(() -> f.binding != null && f.binding.puzzleView.getPuzzlePieces().size() == photos);
        CollageApp.layout(f.requireView());
        CollageApp.idle();
        return f;
    }

    /** Taps the tool titled with the string in a tool bar. */
    static void tool(PuzzleModelFragment f, com.rennelia.imagelibrary.view.CommonRecyclerViewLayout bar, List<BackgroundKey> items, int title) {
        press(f, bar, items, title);
        CollageApp.idle();
    }

    /** The tap (the bar scrolled to the tool first) without running the looper after it. */
    static void press(PuzzleModelFragment f, com.rennelia.imagelibrary.view.CommonRecyclerViewLayout bar, List<BackgroundKey> items, int title) {
        String name = f.getString(title);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(items.get(i).name)) {
                // The bar is made visible and laid out first, because a hidden or unmeasured
                // RecyclerView binds no holders and the lookup below would return null.
                bar.setVisibility(View.VISIBLE);
                CollageApp.layout(bar);
                RecyclerView list = bar.binding.recyclerView;
                // Scrolling and then laying out binds the target row even when it starts
                // off-screen.
                list.scrollToPosition(i);
                CollageApp.layout(list);
                // press does not run the looper, so a caller can read state right after the click,
                // before posted work runs; flipMirrorsTheSelectedPieceOnly uses press for that
                // reason.
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    @Test
    public void fourPhotosFillTheFirstFourPieceLayoutAndAnotherLayoutReLaysThem() throws Exception {
        PuzzleModelFragment f = open(4);
        // With four photos, the first layout in the list has four areas.
        assertEquals(4, f.puzzleLayouts.get(0).getAreaCount());
        List<PuzzlePiece> pieces = f.binding.puzzleView.getPuzzlePieces();
        assertTrue(pieces.get(0).path.endsWith(".png"));
        // Copied because bounds is the piece's live RectF and moves with the piece.
        RectF before = new RectF(pieces.get(0).bounds);

        // Layout tool, then the third layout preview (four columns; the second is a 2 x 2 grid too)
        tool(f, f.binding.ratioList, f.templateItems, R.string.fn);
        RecyclerView previews = f.binding.puzzleLayout.binding.recyclerView;
        CollageApp.layout(previews);
        // Clicking the preview re-lays the same four photos: the count stays 4 while piece 0's
        // bounds change.
        previews.findViewHolderForAdapterPosition(2).itemView.performClick();
        CollageApp.idle();
        assertEquals(4, f.binding.puzzleView.getPuzzlePieces().size());
        assertNotEquals(before, f.binding.puzzleView.getPuzzlePieces().get(0).bounds);
    }

    @Test
    public void theBorderToolsPaddingBarShrinksThePieces() throws Exception {
        PuzzleModelFragment f = open(4);
        RectF before = new RectF(f.binding.puzzleView.getPuzzlePieces().get(0).bounds);
        // After the tool titled R.string.gs, the padding bar must be shown.
        tool(f, f.binding.ratioList, f.templateItems, R.string.gs);
        BubbleSeekBar bar = f.binding.puzzleLayout.binding.paddingSeekBar;
        CollageApp.layout(bar);
        assertTrue(bar.isShown());
        // drag the padding thumb from the start to the middle
        long t = SystemClock.uptimeMillis();
        // The drag goes through dispatchTouchEvent, so the progress value comes from the bar's own
        // touch handling.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth() / 2f, 5, 0));
        CollageApp.idle();
        assertTrue(bar.getProgress() > 0);
        RectF after = f.binding.puzzleView.getPuzzlePieces().get(0).bounds;
        // Any padding above 0 narrows piece 0.
        assertTrue(after.width() < before.width());
        assertEquals(String.valueOf(bar.getProgress()), f.binding.puzzleLayout.binding.paddingValue.getText().toString());
    }

    @Test
    public void addPhotoPicksOneMoreAndReLaysFivePieces() throws Exception {
        PuzzleModelFragment f = open(4);
        // The file is added before the picker opens so it appears in its grid; the store and
        // camera folder are those open() left in CollageApp.
        CollageApp.store.addImage(CollageApp.camera, "p4.png");
        tool(f, f.binding.ratioList, f.templateItems, R.string.g7);
        // the picker opens with the four photos ticked; the new one heads its grid
        CollageApp.pick(f.requireActivity(), 0);
        // tv_save confirms the picker, which now holds the four earlier photos plus the new one.
        CollageApp.current(f.requireActivity()).requireView().findViewById(com.pridelor.libbase.R.id.tv_save).performClick();
        CollageApp.idle();
        CollageApp.await(() -> f.binding.puzzleView.getPuzzlePieces().size() == 5);
        // The first layout is now a five-area one.
        assertEquals(5, f.puzzleLayouts.get(0).getAreaCount());
        assertTrue(f.binding.puzzleView.getPuzzlePieces().stream().anyMatch(p -> p.path.endsWith("p4.png")));
    }

    @Test
    public void swapExchangesTheSelectedPieceWithTheTappedOne() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzleView view = f.binding.puzzleView;
        PuzzlePiece a = view.getPuzzlePieces().get(0), b = view.getPuzzlePieces().get(1);
        String pa = a.path, pb = b.path;
        // Tapping a piece's centre selects it and shows the piece tool bar, backgroundList.
        CollageApp.tap(view, a.bounds.centerX(), a.bounds.centerY());
        assertEquals(View.VISIBLE, f.binding.backgroundList.getVisibility());
        // After the tool titled R.string.fq, the next tap on piece b exchanges the two pieces'
        // paths while the piece objects keep their places.
        tool(f, f.binding.backgroundList, f.borderItems, R.string.fq);
        CollageApp.tap(view, b.bounds.centerX(), b.bounds.centerY());
        assertEquals(pb, a.path);
        assertEquals(pa, b.path);
    }

    @Test
    public void flipMirrorsTheSelectedPieceOnly() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzlePiece a = f.binding.puzzleView.getPuzzlePieces().get(0), b = f.binding.puzzleView.getPuzzlePieces().get(1);
        CollageApp.tap(f.binding.puzzleView, a.bounds.centerX(), a.bounds.centerY());
        // press rather than tool, so the matrix is read without running the looper after the
        // click.
        press(f, f.binding.backgroundList, f.borderItems, R.string.cc);
        float[] va = new float[9], vb = new float[9];
        a.matrix.getValues(va);
        b.matrix.getValues(vb);
        // A negative x scale in a piece's matrix is a horizontal mirror; piece b, untouched, keeps
        // a positive scale.
        assertTrue(va[android.graphics.Matrix.MSCALE_X] < 0);
        assertTrue(vb[android.graphics.Matrix.MSCALE_X] > 0);
    }

    @Test
    public void cropReplacesTheSelectedPiecesPhotoWithTheCroppedOne() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzlePiece a = f.binding.puzzleView.getPuzzlePieces().get(0), b = f.binding.puzzleView.getPuzzlePieces().get(1);
        // The bitmaps are kept so they can be compared by identity after the crop.
        Bitmap photoA = ((BitmapDrawable) a.drawable).getBitmap(), photoB = ((BitmapDrawable) b.drawable).getBitmap();
        CollageApp.tap(f.binding.puzzleView, b.bounds.centerX(), b.bounds.centerY());
        tool(f, f.binding.backgroundList, f.borderItems, R.string.c1);
        // The crop screen is the first child of the sticker container.
        CropLayout crop = (CropLayout) f.binding.stickerContainer.getChildAt(0);
        CollageApp.layout(crop);
        // Confirming an untouched crop still gives piece b a new bitmap, leaves piece a's bitmap
        // the same object, and empties the container.
        crop.binding.yesButton.performClick();
        CollageApp.idle();
        assertNotSame(photoB, ((BitmapDrawable) b.drawable).getBitmap());
        assertSame(photoA, ((BitmapDrawable) a.drawable).getBitmap());
        assertEquals(0, f.binding.stickerContainer.getChildCount());
    }

    @Test
    public void replacePutsThePickedPhotoInTheSelectedPieceOnly() throws Exception {
        PuzzleModelFragment f = open(4);
        PuzzleView view = f.binding.puzzleView;
        PuzzlePiece a = view.getPuzzlePieces().get(0), b = view.getPuzzlePieces().get(1);
        String pa = a.path, pb = b.path;
        CollageApp.tap(view, b.bounds.centerX(), b.bounds.centerY());
        tool(f, f.binding.backgroundList, f.borderItems, R.string.fp);
        // the picker opens for one photo; the newest (p3.png) heads its grid
        CollageApp.pick(f.requireActivity(), 0);
        // The replacement is asynchronous; the wait ends as soon as b's path changes.
        CollageApp.await(() -> !pb.equals(b.path));
        assertTrue(b.path.endsWith("p3.png"));
        // Only the selected piece changes; a keeps its path.
        assertEquals(pa, a.path);
    }

    @Test
    public void withTwoPhotosThereIsNoDeleteTool() throws Exception {
        PuzzleModelFragment f = open(2);
        assertEquals(2, f.binding.puzzleView.getPuzzlePieces().size());
        // With two photos, no item in the piece bar carries the R.string.fm title.
        for (BackgroundKey item : f.binding.backgroundList.items) {
            assertNotEquals(f.getString(R.string.fm), item.name);
        }
    }

    @Test
    public void aStickerFromTheFirstPackLandsOnTheCollage() throws Exception {
        PuzzleModelFragment f = open(2);
        tool(f, f.binding.ratioList, f.templateItems, R.string.g_);
        StickerFragment panel = (StickerFragment) f.getChildFragmentManager().findFragmentById(R.id.h6);
        // Layout is repeated on each poll so the pager creates its pages; FragmentStateAdapter
        // tags each page "f" followed by its item id.
        CollageApp.await(() -> {
            CollageApp.layout(f.requireView());
            return panel.pagerAdapter != null && panel.getChildFragmentManager().findFragmentByTag("f1") != null;
        });
        RecyclerView firstPack = ((StickerListFragment) panel.getChildFragmentManager().findFragmentByTag("f1")).binding.recyclerView;
        // Laid out again on each poll until the pack's first row is bound.
        CollageApp.await(() -> {
            CollageApp.layout(firstPack);
            return firstPack.findViewHolderForAdapterPosition(0) != null;
        });
        firstPack.findViewHolderForAdapterPosition(0).itemView.performClick();
        CollageApp.await(() -> f.stickerViews.size() == 1);
        // The tapped sticker becomes one sticker view that holds an image.
        assertTrue(f.stickerViews.get(0).getImageBitmap() != null);
    }

    @Test
    public void theTextToolPutsTheTypedTextOnTheCollage() throws Exception {
        PuzzleModelFragment f = open(2);
        tool(f, f.binding.ratioList, f.templateItems, R.string.gb);
        AddTextDialog dialog = (AddTextDialog) f.getChildFragmentManager().findFragmentByTag("AddTextDialog");
        // Leading and trailing spaces are trimmed, so the sticker's text is "HELLO".
        dialog.editText.setText("  HELLO ");
        dialog.requireView().findViewById(R.id.ib_dialog_yes).performClick();
        CollageApp.idle();
        assertEquals(1, f.binding.textLayer.getAllStickerView().size());
        StickerView text = f.binding.textLayer.getAllStickerView().keySet().iterator().next();
        assertEquals("HELLO", text.text);
    }

    @Test
    public void theBackgroundTabsColourFillsBehindThePieces() throws Exception {
        PuzzleModelFragment f = open(2);
        tool(f, f.binding.ratioList, f.templateItems, R.string.fh);
        CommonBackgroundLayout panel = f.binding.puzzleLayout.binding.backgroundLayout;
        // Primary row 1 brings up the colour list, which must be shown before colour row 2 is
        // tapped.
        row(panel.binding.primaryList.binding.recyclerView, 1);
        assertTrue(panel.binding.colorList.isShown());
        row(panel.binding.colorList.binding.recyclerView, 2);
        // The expected colour is the first entry of that row's colour array.
        int colour = panel.secondaryItems.get(2).arrayColors[0];
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The background view is drawn into a 20 x 20 bitmap and its centre compared; hex strings
        // make a failure print both colours readably.
        f.binding.backgroundView.drawContent(new Canvas(shown));
        assertEquals(Integer.toHexString(colour), Integer.toHexString(shown.getPixel(10, 10)));
    }

    /**
     * Lays the list out so the holder at position is bound, then clicks it and runs the looper.
     */
    static void row(RecyclerView list, int position) {
        CollageApp.layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        CollageApp.idle();
    }

    @Test
    public void theRatioTabMakesTheCollageThreeByFourAndItsExportFollows() throws Exception {
        // Old saved files are deleted so that savedFiles()[0] is the file this test writes.
        for (File old : SaveTestKit.savedFiles()) old.delete();
        PuzzleModelFragment f = open(4);
        tool(f, f.binding.ratioList, f.templateItems, R.string.fn);
        // the title bar's Ratio button opens the ratios; 3:4 is the second
        f.binding.puzzleLayout.binding.ratioButton.performClick();
        CollageApp.idle();
        RecyclerView ratios = f.binding.puzzleLayout.binding.ratioSelector.binding.recyclerView;
        CollageApp.layout(ratios);
        assertTrue(ratios.isShown());
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        CollageApp.idle();
        CollageApp.layout(f.requireView());
        View box = f.binding.puzzleContainer;
        // A 3:4 ratio makes height four thirds of width: a width of 900 gives a height of 1200,
        // within 2 pixels.
        assertEquals(box.getWidth() * 4 / 3f, box.getHeight(), 2f);
        // OK goes back to the open tab: the strip shows again
        f.binding.puzzleLayout.binding.confirmButton.performClick();
        CollageApp.idle();
        CollageApp.layout(f.requireView());
        assertTrue(f.binding.puzzleLayout.binding.tabLayout.isShown());

        // Clicking the title text saves; awaitSaved waits until the save screen has written the
        // file.
        f.binding.titleText.performClick();
        CollageApp.awaitSaved(f.requireActivity());
        Bitmap written = BitmapFactory.decodeFile(SaveTestKit.savedFiles()[0].getPath());
        assertEquals(1920, written.getWidth());
        // The export keeps width 1920 and the ratio: 1920 * 4 / 3 = 2560, within 2.
        assertEquals(2560, written.getHeight(), 2);
    }

    @Test
    public void saveHandsA1920WideCollageToTheSaveScreen() throws Exception {
        for (File old : SaveTestKit.savedFiles()) old.delete();
        PuzzleModelFragment f = open(4);
        f.binding.titleText.performClick();
        // the save screen reached through q7 writes what the collage handed over
        CollageApp.awaitSaved(f.requireActivity());
        File[] files = SaveTestKit.savedFiles();
        // Exactly one file: the one this save wrote, since older ones were deleted.
        assertEquals(1, files.length);
        Bitmap written = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(1920, written.getWidth());
        assertEquals(1920, written.getHeight());
        // the white background shows in the padding at the corner, the first photo in its piece
        assertTrue(near(0xFFFFFFFF, written.getPixel(3, 3)));
        // A quarter of the way in on each axis lies inside the first piece, which shows the
        // 0xFF3366CC fill that addImage painted.
        assertTrue(near(0xFF3366CC, written.getPixel(1920 / 4, 1920 / 4)));
    }

    /** Same colour up to the file's JPEG rounding. */
    static boolean near(int expected, int actual) {
        // Each colour channel must be within 7 of the expected value; alpha is not compared.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }
}
