/*
 * Runs the free collage end to end under Robolectric with native graphics. open() seeds photos
 * whose left half is red and right half blue, starts the app as a user who has already agreed to
 * the policy, picks the photos from the tile titled R.string.dg and waits for one sticker per
 * photo. Tests then drive the tool bars through tapTool and tapRow, and assert on the fragment's
 * fields, on sticker geometry and on drawn or saved pixels. The two colour halves let pixel checks
 * tell a mirrored or misplaced photo from a correct one.
 */
package app.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.background.editor.model.BackgroundKey;
import app.base.ui.selector.picker.BaseFragment;
import app.base.ui.selector.picker.TestMediaProvider;
import app.testing.AppDriver;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;
import com.rennelia.imagelibrary.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The free collage as a user reaches it from the launcher: placement, panel, photo tools, save. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {
    /**
     * Set by open(); addPhotoPutsThePickedPhotoOnTheCollage picks through it again later.
     */
    lanressMainActivity home;
    /**
     * A copy of the picker's selection, taken before confirming; tests compare it with the
     * collage's image list and reuse its first path.
     */
    List<String> picked;

    /**
     * Puts n photos (left half red, right half blue) in the media store, starts the app from its
     * launcher, taps the free collage tile, picks the photos and confirms.
     */
    PuzzleFreeFragment open(int photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestMediaProvider store = TestMediaProvider.install();
        // Same 8 x 6 size as addImage's PNG; columns 0 to 3 are red and 4 to 7 blue, so pixel
        // (0,0) is red and the last column is blue.
        Bitmap halves = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 6; y++) halves.setPixel(x, y, Color.RED);
        for (int i = 0; i < photos; i++) {
            // addImage writes its own solid PNG and adds the row; the file is then overwritten
            // with the two-colour image, while the row's _size keeps the first PNG's length.
            File file = store.addImage(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                halves.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        home = AppDriver.launchAgreed().get();
        AppDriver.tapTile(home, R.string.dg);
        // Picking positions 0 to photos-1 selects each seeded photo once.
        for (int i = 0; i < photos; i++) CollageApp.pick(home, i);
        BaseFragment picker = (BaseFragment) CollageApp.current(home);
        picked = new java.util.ArrayList<>(picker.selectedPaths);
        picker.requireView().findViewById(com.pridelor.libbase.R.id.tv_save).performClick();
        CollageApp.idle();
        PuzzleFreeFragment f = (PuzzleFreeFragment) CollageApp.current(home);
        // The stickers are built asynchronously; waiting for the binding and for one sticker per
        // photo avoids reading a half-built screen.
        CollageApp.await(() -> f.binding != null && f.binding.stickerImageGroupLayout.stickerViews.size() == photos);
        CollageApp.idle();
        // the screen as the user sees it: one frame drawn
        View screen = f.requireView().getRootView();
        // Drawing the root view into a scratch bitmap of its own size runs every view's draw pass
        // once, as a visible frame would.
        screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return f;
    }

    /** Taps the row titled with the string in a tool bar of the screen. */
    static void tapTool(com.rennelia.imagelibrary.view.CommonRecyclerViewLayout bar, List<BackgroundKey> items, String title) {
        // The row is matched by its title in the list that backs the bar, so the index found is
        // the adapter position to tap.
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).name)) {
                tapRow(bar.binding.recyclerView, i);
                return;
            }
        }
        throw new AssertionError("no tool " + title);
    }

    static void tapRow(RecyclerView list, int position) {
        // The looper runs before scrolling to finish pending layout, after scrolling so the row is
        // bound, and after the click so its effects land.
        CollageApp.idle();
        list.scrollToPosition(position);
        CollageApp.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        CollageApp.idle();
    }

    @Test
    public void threePhotosOpenAsThreeTiltedStickersAtTheConfigsPlaces() throws Exception {
        PuzzleFreeFragment f = open(3);
        // One image path per photo, in the order the picker's selection held them.
        assertEquals(3, f.puzzleImages.size());
        assertEquals(picked, f.puzzleImages);
        View content = f.binding.contentView;
        // Output width is fixed at 1920 and the height follows the content view's aspect: a 1080 x
        // 1440 content view gives 1920 * 1440 / 1080 = 2560, within 1 pixel.
        assertEquals(1920, f.outWidth);
        assertEquals(1920f * content.getHeight() / content.getWidth(), f.outHeight, 1f);
        List<PuzzleFreeBean> places = f.puzzleModels;
        float w = f.binding.stickerImageGroupLayout.getWidth(), h = f.binding.stickerImageGroupLayout.getHeight();
        assertTrue(w > 0 && h > 0);
        for (int i = 0; i < 3; i++) {
            StickerView sticker = f.binding.stickerImageGroupLayout.stickerViews.get(i);
            assertEquals("puzzle", sticker.getTag());
            // Placements are percentages of the sticker layout: a centre x of 25 on a
            // 1000-pixel-wide layout puts initialX at 250, within 2 pixels.
            assertEquals(w * places.get(i).getCenterX() / 100f, sticker.initialX, 2f);
            assertEquals(h * places.get(i).getCentetY() / 100f, sticker.initialYField, 2f);
            // Each sticker's elevation equals the placement's z, so the stacking order comes from
            // the config.
            assertEquals(places.get(i).getZ(), sticker.getElevation(), 0f);
        }
    }

    @Test
    public void theSquareRatioFromThePanelMakesASquareOutput() throws Exception {
        PuzzleFreeFragment f = open(3);
        // The output starts non-square, so the later 1920 x 1920 result can come only from the
        // ratio choice.
        assertNotEquals(f.outWidth, f.outHeight);
        // The panel's tabs are then reached by child index: 1 shows the ratio list and 2 the
        // stroke bar, as the visibility checks confirm.
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.fh));
        assertEquals(View.VISIBLE, f.binding.puzzleFreeLayout.getVisibility());
        f.binding.puzzleFreeLayout.binding.tabList.getChildAt(1).performClick();
        CollageApp.idle();
        assertEquals(View.VISIBLE, f.binding.puzzleFreeLayout.binding.ratioLayout.getVisibility());
        int square = -1;
        // The ratio is found by its "1:1" name, not a fixed index; if it is absent, square stays
        // -1 and the tap finds no holder.
        for (int i = 0; i < f.binding.puzzleFreeLayout.ratioItems.size(); i++) {
            if ("1:1".equals(f.binding.puzzleFreeLayout.ratioItems.get(i).name)) square = i;
        }
        tapRow(f.binding.puzzleFreeLayout.binding.ratioLayout.binding.recyclerView, square);
        assertEquals(1920, f.outWidth);
        assertEquals(1920, f.outHeight);
        ViewGroup.LayoutParams frame = f.binding.container.getLayoutParams();
        // The on-screen frame becomes square too, matching the output.
        assertEquals(frame.width, frame.height);
    }

    @Test
    public void theWhiteBackgroundFromThePanelFillsTheOutputsGround() throws Exception {
        PuzzleFreeFragment f = open(2);
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.fh));
        com.rennelia.imagelibrary.view.CommonBackgroundLayout backgrounds = f.binding.puzzleFreeLayout.binding.backgroundLayout;
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        int white = -1;
        for (int i = 0; i < backgrounds.backgrounds.size(); i++) {
            // The row is matched against the app's white-background string rather than by
            // position.
            if (f.getString(R.string.add_background_white).equals(backgrounds.backgrounds.get(i).name)) white = i;
        }
        tapRow(backgrounds.binding.primaryList.binding.recyclerView, white);
        // The capture view is drawn at output size, the same size as the saved file.
        Bitmap ground = Bitmap.createBitmap(f.outWidth, f.outHeight, Bitmap.Config.ARGB_8888);
        f.binding.captureView.drawContent(new android.graphics.Canvas(ground));
        // Sampled at the bottom centre, 10 pixels above the edge, where the test reads the ground;
        // it must be opaque white.
        assertEquals(Color.WHITE, ground.getPixel(f.outWidth / 2, f.outHeight - 10));
    }

    @Test
    public void theStrokeBarWidensThePhotosBorders() throws Exception {
        PuzzleFreeFragment f = open(2);
        StickerView sticker = f.binding.stickerImageGroupLayout.stickerViews.get(0);
        // The stroke width before the panel opens, kept for comparison after the bar moves.
        float before = sticker.borderPaint.getStrokeWidth();
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.fh));
        f.binding.puzzleFreeLayout.binding.tabList.getChildAt(2).performClick();
        CollageApp.idle();
        assertEquals(View.VISIBLE, f.binding.puzzleFreeLayout.binding.strokeLayout.getVisibility());
        // Progress is set in code; the assertions show that it reaches the sticker's border paint
        // and the value label.
        f.binding.puzzleFreeLayout.binding.progressBar.setProgress(60);
        assertTrue(sticker.borderPaint.getStrokeWidth() > before);
        assertEquals("60", f.binding.puzzleFreeLayout.binding.strokeValue.getText().toString());
    }

    @Test
    public void aTappedPhotoGetsTheToolsAndFlipsMirrorIt() throws Exception {
        PuzzleFreeFragment f = open(2);
        StickerView sticker = f.binding.stickerImageGroupLayout.stickerViews.get(1);
        // Tapping the centre of the sticker's content rect selects it: it becomes the fragment's
        // current sticker and the photo tool bar shows.
        CollageApp.tap(sticker, sticker.contentRect.centerX(), sticker.contentRect.centerY());
        assertSame(sticker, f.stickerView);
        assertEquals(View.VISIBLE, f.binding.backgroundPicker.getVisibility());
        Bitmap before = sticker.getImageBitmap();
        // Before the tool runs, the top-left pixel comes from the red half.
        assertEquals(Color.RED, before.getPixel(0, 0));

        // After the tool titled R.string.cc, the halves have swapped sides, top-left blue and
        // top-right red, which is a horizontal mirror of the bitmap.
        tapTool(f.binding.backgroundPicker, f.backgroundItems, f.getString(R.string.cc));
        Bitmap flipped = sticker.getImageBitmap();
        assertEquals(Color.BLUE, flipped.getPixel(0, 0));
        assertEquals(Color.RED, flipped.getPixel(flipped.getWidth() - 1, 0));
    }

    @Test
    public void typedTextBecomesATextStickerOverThePhotos() throws Exception {
        PuzzleFreeFragment f = open(1);
        // The text tool shows AddTextDialog as a child fragment, found here by its tag.
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.gb));
        app.editor.ui.textdialog.AddTextDialog dialog =
                (app.editor.ui.textdialog.AddTextDialog) f.getChildFragmentManager().findFragmentByTag("AddTextDialog");
        // The spaces around the text are trimmed, so the sticker holds "HELLO".
        dialog.editText.setText(" HELLO ");
        dialog.requireView().findViewById(R.id.ib_dialog_yes).performClick();
        CollageApp.await(() -> f.binding.stickerGroupLayout.getAllStickerView().size() == 1);
        assertEquals("HELLO", f.binding.stickerGroupLayout.getAllStickerView().keySet().iterator().next().getmText());
    }

    @Test
    public void aStickerFromThePanelGoesOnAndCloseTakesItOff() throws Exception {
        PuzzleFreeFragment f = open(1);
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.fu));
        app.imageeditor.ui.listeners.StickerFragment panel =
                (app.imageeditor.ui.listeners.StickerFragment) f.getChildFragmentManager().findFragmentById(R.id.h6);
        assertEquals(View.VISIBLE, f.binding.stickerContainer.getVisibility());
        // Calls the panel's item callback directly, with the first picked photo's path as the
        // sticker, instead of tapping a pack row.
        panel.onStickerItemClick("sticker", 0, picked.get(0));
        CollageApp.idle();
        // The sticker joins the photos' layout (1 photo + 1 = 2), and the fragment's own sticker
        // list holds 1.
        assertEquals(2, f.binding.stickerImageGroupLayout.stickerViews.size());
        assertEquals(1, f.stickerViews.size());
        // Close takes the added sticker off again, back to 1, and hides the sticker container.
        panel.binding.closeButton.performClick();
        CollageApp.idle();
        assertEquals(1, f.binding.stickerImageGroupLayout.stickerViews.size());
        assertEquals(View.GONE, f.binding.stickerContainer.getVisibility());
    }

    @Test
    public void addPhotoPutsThePickedPhotoOnTheCollage() throws Exception {
        PuzzleFreeFragment f = open(2);
        tapTool(f.binding.stickerGroup, f.backgroundList, f.getString(R.string.g7));
        // The picker opens on top; picking position 1 adds that photo, and the wait ends once the
        // collage is current again with a third sticker.
        CollageApp.pick(home, 1);
        CollageApp.await(() -> CollageApp.current(home) == f && f.binding.stickerImageGroupLayout.stickerViews.size() == 3);
        // An added photo gets the same "puzzle" tag as the initial ones.
        assertEquals("puzzle", f.binding.stickerImageGroupLayout.stickerViews.get(2).getTag());
    }

    @Test
    public void theSavedFileHoldsThePhotosWhereTheyWerePlaced() throws Exception {
        PuzzleFreeFragment f = open(3);
        float w = f.binding.stickerImageGroupLayout.getWidth();
        f.binding.saveButton.performClick();
        // awaitSaved returns once the save screen is current and reports its file written; the
        // path is read from that screen.
        File file = new File(CollageApp.awaitSaved(home).savePath);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(f.outWidth, saved.getWidth());
        assertEquals(f.outHeight, saved.getHeight());
        // Layout pixels map to file pixels by output width over layout width, e.g. 1920 / 960 = 2.
        float scale = saved.getWidth() / w;
        for (StickerView sticker : f.binding.stickerImageGroupLayout.stickerViews) {
            // A quarter of the content width either side of the centre lands in the middle of the
            // left (red) and right (blue) halves.
            float quarter = sticker.contentRect.width() / 4;
            int left = saved.getPixel((int) ((sticker.initialX - quarter) * scale), (int) (sticker.initialYField * scale));
            int right = saved.getPixel((int) ((sticker.initialX + quarter) * scale), (int) (sticker.initialYField * scale));
            // Loose thresholds accept pixels blended by scaling and rotation, as long as the right
            // colour dominates.
            assertTrue("red left half", Color.red(left) > 200 && Color.blue(left) < 60);
            assertTrue("blue right half", Color.blue(right) > 200 && Color.red(right) < 60);
        }
        // where no photo is, the starting background: the peach squares of pattern_h1_02
        int empty = saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() * 3 / 4);
        // Channel ranges rather than one value, since the sampled point may fall on any square of
        // the pattern.
        assertTrue("the starting background at the free place", Color.alpha(empty) == 255 && Color.red(empty) > 240
                && Color.green(empty) > 190 && Color.blue(empty) > 175 && Color.blue(empty) < 245);
    }
}
