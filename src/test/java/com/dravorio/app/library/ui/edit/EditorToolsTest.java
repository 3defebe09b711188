/*
 * Drives the editor's text, sticker, add-image, background and cutout tools under Robolectric with
 * native graphics. Each test opens the editor through AppDriver, clicks a tool and acts on its
 * panel, then checks the resulting sticker or the editor's new inputBitmap. Tests that need a
 * picked image call storeHolds to put one image in the media store, then pickFirstPhoto to choose
 * it and wait until the editor is current again. Edits that render a full-size result finish off
 * the main thread, so awaitResult sleeps and idles the main looper until the history size changes;
 * clickRow and clickNamed tap list rows by position or by title.
 */
package com.dravorio.app.library.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.DrawingView;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingLayout;
import com.rennelia.imagelibrary.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.base.ui.selector.picker.BaseFragment;
import app.base.ui.selector.picker.TestMediaProvider;
import app.editor.ui.textdialog.AddTextDialog;
import app.imageeditor.ui.listeners.StickerFragment;
import app.testing.AppDriver;
import app.ui.editor.listeners.StickerListFragment;

/**
 * The editor's text, sticker, add-image, background and cutout tools, each reached from the
 * launcher (home tile, picker, photo) and used as a user does, picking through the picker where
 * the tool does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /** The picked photo's colour (TestMediaProvider.addImage). */
    static final int PHOTO = 0xFF3366CC;

    /**
     * Padded text is typed and confirmed, the resulting sticker is checked, and then a colour is
     * chosen and looked for in the sticker's rendered text bitmap.
     */
    @Test
    public void typedTextBecomesATextStickerDrawnInTheChosenColour() {
        EditFragment editor = AppDriver.openEditor();
        AppDriver.clickTool(editor, R.string.gb);
        AddTextDialog dialog = (AddTextDialog) editor.getChildFragmentManager().findFragmentByTag("AddTextDialog");
        // The surrounding spaces are expected to be trimmed, so "  Hi " must end up as "Hi" on the
        // sticker.
        dialog.editText.setText("  Hi ");
        dialog.requireView().findViewById(com.rennelia.imagelibrary.R.id.ib_dialog_yes).performClick();
        // stickerMap holds one key per text sticker, so a size of one means exactly this add
        // arrived.
        AppDriver.await(() -> editor.binding.stickerGroupLayout.stickerMap.size() == 1);

        StickerView sticker = editor.binding.stickerGroupLayout.stickerMap.keySet().iterator().next();
        assertEquals("Hi", sticker.getmText());
        assertSame(sticker, editor.stickerView);
        assertEquals(View.VISIBLE, editor.binding.addTextLayout.getVisibility());
        // Both assertions show the new sticker is the current one and the text panel stays open;
        // one add takes the history from 1 to 2.
        assertEquals("the add is a record", 2, editor.viewModel.historySize());

        // the colour tab, its second colour
        editor.binding.addTextLayout.binding.titleList.getChildAt(2).performClick();
        // Idling and then executing pending bindings applies the colour tab's data before layout,
        // so clickRow can find row 1 of the colour list.
        AppDriver.idle();
        editor.binding.addTextLayout.binding.executePendingBindings();
        AppDriver.layout(editor.requireView());
        clickRow(editor.binding.addTextLayout.binding.colorLayout.binding.colorList, 1);
        // The chosen colour is read back from the history holder instead of being assumed, so the
        // check does not depend on the palette's values.
        int color = editor.historyHolder.textColors[0];
        AppDriver.layout(editor.requireView());
        // One draw pass onto a throwaway 1080 x 1920 canvas comes before the text bitmap is
        // rendered at scale 2.
        sticker.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        Bitmap text = sticker.createTextBitmap(2f);
        // count also requires alpha above 200, so antialiased edges alone cannot pass; at least
        // one solid pixel of the colour must appear.
        assertTrue("text pixels in " + Integer.toHexString(color), count(text, color) > 0);
    }

    /**
     * A sticker is added from the first pack, dragged, kept with the panel's action button and
     * then deleted, with the history counted at each step.
     */
    @Test
    public void aStickerFromTheFirstPackIsAddedMovedKeptAndDeleted() {
        EditFragment editor = AppDriver.openEditor();
        AppDriver.clickTool(editor, R.string.g_);
        StickerFragment panel = (StickerFragment) editor.getChildFragmentManager().findFragmentById(R.id.gk);
        // Each poll lays out the editor again, because the panel's pager and its page tagged "f1"
        // only appear after layout.
        AppDriver.await(() -> {
            AppDriver.layout(editor.requireView());
            return panel.pagerAdapter != null && panel.getChildFragmentManager().findFragmentByTag("f1") != null;
        });
        StickerListFragment firstPack = (StickerListFragment) panel.getChildFragmentManager().findFragmentByTag("f1");
        // The type confirms that the page tagged "f1" is the sticker pack.
        assertEquals("sticker", firstPack.type);
        clickRow(firstPack.binding.recyclerView, 0);
        AppDriver.await(() -> editor.binding.stickerImageGroupLayout.stickerViews.size() == 1);

        StickerView sticker = editor.binding.stickerImageGroupLayout.stickerViews.get(0);
        assertTrue(sticker.getImageBitmap() != null);
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // contentRect is read only after a draw, and it is read again after the drag, so each
        // reading reflects the sticker's latest position.
        sticker.draw(frame);
        float x = sticker.contentRect.centerX();
        float y = sticker.contentRect.centerY();
        // Down, move and up at the same offset: moving 40 right and 30 down should shift the
        // content centre by exactly that, within 1 px.
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        touch(sticker, MotionEvent.ACTION_MOVE, x + 40, y + 30);
        touch(sticker, MotionEvent.ACTION_UP, x + 40, y + 30);
        sticker.draw(frame);
        assertEquals("dragged", x + 40, sticker.contentRect.centerX(), 1f);
        assertEquals("dragged", y + 30, sticker.contentRect.centerY(), 1f);

        // The action button hides the sticker layer, but the sticker itself stays visible on the
        // image.
        panel.binding.actionButton.performClick();
        AppDriver.idle();
        assertEquals(View.GONE, editor.binding.stickerLayer.getVisibility());
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertEquals("the add is a record", 2, editor.viewModel.historySize());

        sticker.draw(frame);
        // A single ACTION_DOWN on the delete button's centre hides the sticker, with no ACTION_UP
        // sent. The delete is its own record, so the history goes from 2 to 3.
        touch(sticker, MotionEvent.ACTION_DOWN, sticker.deleteButtonRect.centerX(), sticker.deleteButtonRect.centerY());
        AppDriver.idle();
        assertEquals(View.GONE, sticker.getVisibility());
        assertEquals("the delete is a record", 3, editor.viewModel.historySize());
    }

    /**
     * Builds one MotionEvent whose down time and event time are both the current uptime, with meta
     * state 0. It is dispatched straight to the view, so the parent's hit testing is skipped.
     */
    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * A red image picked through the picker and added at alpha 50 should be blended into the
     * centre of the photo while the corners keep the photo.
     */
    @Test
    public void anAddedImageAtHalfAlphaBlendsIntoTheImage() throws Exception {
        EditFragment editor = AppDriver.openEditor();
        // The reference is kept so the new inputBitmap can be compared with it after the edit.
        Bitmap before = editor.inputBitmap;
        storeHolds(Color.RED);
        AppDriver.clickTool(editor, R.string.g7);
        pickFirstPhoto(editor);
        AppDriver.await(() -> editor.binding.panelContainer.getChildAt(0) instanceof AddImageLayout);
        AddImageLayout panel = (AddImageLayout) editor.binding.panelContainer.getChildAt(0);
        AppDriver.idle();
        // one frame: the sticker works out where its image shows while it draws
        panel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, panel.getWidth()), Math.max(1, panel.getHeight()), Bitmap.Config.ARGB_8888)));

        // Progress 50 is shown in the label as "50".
        panel.binding.alphaSeekBar.setProgress(50);
        assertEquals("50", panel.binding.alphaText.getText().toString());
        panel.binding.addButton.performClick();
        // The blend is rendered off the main thread, so awaitResult is used, waiting for the
        // history to reach 2.
        awaitResult(() -> editor.viewModel.historySize() == 2);

        Bitmap out = editor.inputBitmap;
        assertEquals(before.getWidth(), out.getWidth());
        // Red at half alpha over PHOTO gives a red channel of about (0x33 + 255) / 2 = 153, inside
        // 120..200, and a blue channel of about 0xCC / 2 = 102, inside 70..140.
        int centre = out.getPixel(out.getWidth() / 2, out.getHeight() / 2);
        assertEquals(255, Color.alpha(centre));
        assertTrue("half red: " + Integer.toHexString(centre), Color.red(centre) > 120 && Color.red(centre) < 200);
        assertTrue("half the photo: " + Integer.toHexString(centre), Color.blue(centre) > 70 && Color.blue(centre) < 140);
        // Pixel (2, 2) lies outside the added image, so it must stay exactly the photo's colour.
        assertEquals(PHOTO, out.getPixel(2, 2));
    }

    /**
     * The custom background row takes the picked red image, and confirming turns the photo into a
     * square whose bands above and below are filled with that image.
     */
    @Test
    public void aPickedBackgroundFillsTheBandsOfASquareImage() throws Exception {
        EditFragment editor = AppDriver.openEditor();
        Bitmap before = editor.inputBitmap;
        storeHolds(Color.RED);
        AppDriver.clickTool(editor, R.string.g8);
        AddBackgroundLayout panel = (AddBackgroundLayout) editor.binding.panelContainer.getChildAt(0);
        AppDriver.layout(panel);
        // The fill view's initial source is kept so that a change of reference shows when the
        // picked image has replaced it.
        Object fill = panel.binding.fillImageView.sourceBitmap;

        // The row is found by its localized title, so the test does not depend on where the custom
        // row sits in the list.
        clickNamed(panel.binding.backgroundLayout, editor.getString(com.rennelia.imagelibrary.R.string.add_background_custom));
        pickFirstPhoto(editor);
        AppDriver.await(() -> panel.binding.fillImageView.sourceBitmap != fill);
        panel.binding.confirmButton.performClick();
        awaitResult(() -> editor.viewModel.historySize() == 2);

        Bitmap out = editor.inputBitmap;
        // 1:1 around the wide photo: bands above and below, in the picked image
        assertEquals(before.getWidth(), out.getWidth());
        // With the width W kept and the height equal to W, rows 10 and W - 10 fall in the bands
        // and the centre falls in the photo.
        assertEquals(before.getWidth(), out.getHeight());
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, 10));
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() - 10));
        assertEquals(PHOTO, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
    }

    /**
     * With the first background, the bands are filled with a blur of the photo itself, so a red
     * left half and a blue right half mix near the middle.
     */
    @Test
    public void theFirstBackgroundBlursThePhotoInTheBands() throws Exception {
        // a photo red on the left, blue on the right: blurred, the two mix along the middle
        Bitmap photo = Bitmap.createBitmap(3200, 2400, Bitmap.Config.ARGB_8888);
        // A 3200 x 2400 image is painted red, and then only the clipped right half is painted
        // blue.
        photo.eraseColor(Color.RED);
        Canvas right = new Canvas(photo);
        right.clipRect(1600, 0, 3200, 2400);
        right.drawColor(Color.BLUE);
        // The photo is written through AppDriver.addPhoto before the app is launched, so the
        // editor opens on this image instead of the default one.
        try (FileOutputStream out = new FileOutputStream(AppDriver.addPhoto())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditFragment editor = AppDriver.openEditor(AppDriver.launchAgreed().get());
        AppDriver.clickTool(editor, R.string.g8);
        AddBackgroundLayout panel = (AddBackgroundLayout) editor.binding.panelContainer.getChildAt(0);
        AppDriver.layout(panel);
        AppDriver.idle();
        // one frame: the fill view starts its blur while it draws
        panel.draw(new Canvas(Bitmap.createBitmap(Math.max(1, panel.getWidth()), Math.max(1, panel.getHeight()), Bitmap.Config.ARGB_8888)));
        // Confirming only after blurCached is set makes the result use the blurred fill.
        AppDriver.await(() -> panel.binding.fillImageView.blurCached);
        panel.binding.confirmButton.performClick();
        awaitResult(() -> editor.viewModel.historySize() == 2);

        Bitmap out = editor.inputBitmap;
        // The sample is taken 8 px right of centre in the top band at row 10; both the red and
        // blue channels above 20 show the two halves have mixed there.
        int band = out.getPixel(out.getWidth() / 2 + 8, 10);
        assertTrue("red and blue mixed: " + Integer.toHexString(band), Color.red(band) > 20 && Color.blue(band) > 20);
    }

    /**
     * Erasing a strip in the cutout tool and then picking a background should show that background
     * through the strip, with the photo kept above and below it.
     */
    @Test
    public void anErasedStripShowsThePickedBackgroundInTheCutout() throws Exception {
        EditFragment editor = AppDriver.openEditor();
        storeHolds(Color.RED);
        AppDriver.clickTool(editor, R.string.k6);
        MattingLayout panel = (MattingLayout) editor.binding.panelContainer.getChildAt(0);
        AppDriver.layout(panel);
        // The drawing view is ready when its undo history holds one entry; the finished stroke
        // adds the second.
        AppDriver.await(() -> panel.drawingView != null && panel.drawingView.undoHistory.size() == 1);
        DrawingView view = panel.drawingView;
        int w = view.workBitmap.getWidth();
        int h = view.workBitmap.getHeight();
        // The brush is set to 92 px wide, so the stroke clears a strip that is easy to hit at the
        // centre.
        MattingLayout.applyStrokeWidth(panel, 92);
        // a stroke across the middle; the brush draws touchOffsetY above the finger
        float y = h / 2f + view.touchOffsetY;
        // The stroke runs from 20% to 80% of the width along the middle row.
        AppDriver.stroke(view, w * 0.2f, w * 0.8f, y);
        AppDriver.await(() -> view.undoHistory.size() == 2);

        // Confirming the cutout opens the background layout inside the panel's own background
        // container.
        panel.findViewById(com.rennelia.imagelibrary.R.id.ib_editor_yes).performClick();
        AppDriver.await(() -> panel.backgroundContainer.getChildAt(0) instanceof MattingBackgroundLayout);
        MattingBackgroundLayout backgrounds = (MattingBackgroundLayout) panel.backgroundContainer.getChildAt(0);
        AppDriver.layout(backgrounds);
        AppDriver.idle();
        Object fill = backgrounds.mBinding.fillImage.sourceBitmap;
        clickNamed(backgrounds.mBinding.backgroundLayout, editor.getString(com.rennelia.imagelibrary.R.string.add_background_custom));
        pickFirstPhoto(editor);
        AppDriver.await(() -> backgrounds.mBinding.fillImage.sourceBitmap != fill);
        AppDriver.idle();
        // one frame: the cut-out sticker works out where it shows while it draws
        backgrounds.draw(new Canvas(Bitmap.createBitmap(Math.max(1, backgrounds.getWidth()), Math.max(1, backgrounds.getHeight()), Bitmap.Config.ARGB_8888)));
        backgrounds.mBinding.yesButton.performClick();
        awaitResult(() -> editor.viewModel.historySize() == 2);

        Bitmap out = editor.inputBitmap;
        // the cut-out at the size the panel worked on (the photo fitted to the screen)
        assertEquals(w, out.getWidth());
        assertEquals(h, out.getHeight());
        // The centre lies on the erased strip, so it must be the picked red.
        assertEquals("erased: the background shows", Color.RED, out.getPixel(w / 2, h / 2));
        // Pixels down the centre column that are exactly PHOTO are counted; more than a tenth of
        // the rows (over 192 when h is 1920) shows the unerased parts remain.
        int kept = 0;
        for (int row = 0; row < h; row++) {
            kept += out.getPixel(w / 2, row) == PHOTO ? 1 : 0;
        }
        assertTrue("kept: the photo above and below the strip", kept > h / 10);
    }

    // ---- steps ----

    /** A new media store holding one 8 x 6 PNG of the colour, so the picker lists only it. */
    static File storeHolds(int color) throws Exception {
        // The fixed path DCIM/Picked/picked.png under external storage is overwritten on each
        // call; the result of mkdirs is not checked.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Picked");
        dir.mkdirs();
        File file = new File(dir, "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The row records the path, the MIME type, the image media type and the file's byte
        // length.
        TestMediaProvider.install().addRow(file, "image/png", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, file.length());
        return file;
    }

    /** On the picker the tool opened: taps the first photo, back to the editor. */
    static void pickFirstPhoto(EditFragment editor) {
        // The picker is expected to be the activity's current fragment and to be a BaseFragment.
        lanressMainActivity activity = (lanressMainActivity) editor.requireActivity();
        Fragment picker = AppDriver.current(activity);
        assertTrue("picker open: " + picker, picker instanceof BaseFragment);
        RecyclerView grid = picker.requireView().findViewById(com.pridelor.libbase.R.id.gallery);
        // The grid fills asynchronously, so the test waits for a non-empty adapter before tapping
        // row 0.
        AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        clickRow(grid, 0);
        // Waiting for the same editor instance to be current again shows the pick returned to it
        // rather than to a new editor.
        AppDriver.await(() -> AppDriver.current(activity) == editor);
    }

    /** Taps the row of the background panel's first list whose title is name. */
    static void clickNamed(CommonBackgroundLayout layout, String name) {
        // The index in backgrounds is used as the adapter position, so the list must show the rows
        // in that same order; an AssertionError is thrown if no title matches.
        for (int i = 0; i < layout.backgrounds.size(); i++) {
            if (name.equals(layout.backgrounds.get(i).name)) {
                clickRow(layout.binding.primaryList.binding.recyclerView, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Scrolling and then laying out binds a holder for the position; a null holder fails the test,
     * and idling runs the work the click posted.
     */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotSame("row " + position + " shown", null, holder);
        holder.itemView.performClick();
        AppDriver.idle();
    }

    /** For the full-size renders on worker threads: the main looper runs until done, 60 s at most. */
    static void awaitResult(java.util.function.BooleanSupplier done) {
        // The deadline is 60 s of wall-clock time. The condition is checked before any sleep, so a
        // condition that is already true returns at once. Each 20 ms sleep gives the worker
        // threads time to run, and the main looper is idled after it.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            assertTrue("no result in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            AppDriver.idle();
        }
    }

    /**
     * ORing each side with 0xFF000000 compares only RGB, and alpha must also be above 200. For
     * example, 0x803366CC matches PHOTO's RGB but is not counted because its alpha is 128.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if ((bitmap.getPixel(x, y) | 0xFF000000) == (color | 0xFF000000) && Color.alpha(bitmap.getPixel(x, y)) > 200) {
                    n++;
                }
            }
        }
        return n;
    }
}
