package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import app.main.EditorSubclass.EditViewModel;
import app.puzzle.ui.view.background.PuzzleProgressListener;
import app.puzzle.ui.view.listener.RatioChangeListener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;
import com.rennelia.imagelibrary.view.StickerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The free collage from the home tile: photos placed by the config, ratio, stroke, export. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FreeCollageTest {

    static PuzzleFreeFragment open(int photos) throws Exception {
        PuzzleFreeFragment f = (PuzzleFreeFragment) CollageApp.open(R.string.dg, photos);
        CollageApp.await(() -> f.binding != null && f.binding.stickerImageGroupLayout.stickerViews.size() == photos);
        CollageApp.layout(f.requireView());
        CollageApp.idle();
        return f;
    }

    @Test
    public void threePhotosBecomeThreeStickersAtTheConfigsPlaces() throws Exception {
        PuzzleFreeFragment f = open(3);
        assertEquals(1920, f.outWidth);
        List<PuzzleFreeBean> places = f.puzzleModels;
        float w = f.binding.stickerImageGroupLayout.getWidth(), h = f.binding.stickerImageGroupLayout.getHeight();
        assertTrue(w > 0 && h > 0);
        for (int i = 0; i < 3; i++) {
            StickerView sticker = f.binding.stickerImageGroupLayout.stickerViews.get(i);
            assertEquals("puzzle", sticker.getTag());
            assertEquals(w * places.get(i).getCenterX() / 100f, sticker.initialX, 2f);
            assertEquals(h * places.get(i).getCentetY() / 100f, sticker.initialYField, 2f);
        }
    }

    @Test
    public void theSquareRatioMakesASquareOutput() throws Exception {
        PuzzleFreeFragment f = open(3);
        assertNotEquals(f.outWidth, f.outHeight);
        int square = f.binding.puzzleFreeLayout.ratioItems.size();
        for (int i = 0; i < f.binding.puzzleFreeLayout.ratioItems.size(); i++) {
            if ("1:1".equals(f.binding.puzzleFreeLayout.ratioItems.get(i).name)) square = i;
        }
        new RatioChangeListener(f.binding.puzzleFreeLayout).onItemSelected(square);
        assertEquals(1920, f.outWidth);
        assertEquals(1920, f.outHeight);
        assertEquals(f.binding.topFrame.getLayoutParams().width, f.binding.topFrame.getLayoutParams().height);
    }

    @Test
    public void theStrokeBarSetsThePhotoStickersBorder() throws Exception {
        PuzzleFreeFragment f = open(2);
        StickerView sticker = f.binding.stickerImageGroupLayout.stickerViews.get(0);
        float before = sticker.borderPaint.getStrokeWidth();
        new PuzzleProgressListener(f.binding.puzzleFreeLayout)
                .onProgressChanged(f.binding.puzzleFreeLayout.binding.alphaSeekBar, 60, 60f, true);
        assertTrue(sticker.borderPaint.getStrokeWidth() > before);
        assertEquals("60", f.binding.puzzleFreeLayout.binding.titleView.getText().toString());
    }

    @Test
    public void saveHandsTheOutputAndThePhotosToTheSaveScreen() throws Exception {
        PuzzleFreeFragment f = open(2);
        f.binding.titleText.performClick();
        EditViewModel saved = new ViewModelProvider(f.requireActivity()).get(EditViewModel.class);
        CollageApp.await(() -> saved.bitmap != null);
        assertEquals(f.outWidth, saved.bitmap.getWidth());
        assertEquals(f.outHeight, saved.bitmap.getHeight());
        assertEquals(2, saved.stickers.size());
    }
}
