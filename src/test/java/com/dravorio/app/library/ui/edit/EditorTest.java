/*
 * Opens the single-image editor through AppDriver the way a user reaches it: a seeded media store,
 * an agreed launcher, the home tile and the picker. It then checks the loaded bitmap, the tool
 * bar, a tool result becoming the new input with a history record, undo and redo, and Back.
 * doodleResult skips drawing and hands the doodle panel's callback a 40 x 30 single-colour bitmap.
 * Its size sets it apart from the 3200-high picked image, which is how the undo and redo waits
 * tell the two apart. Waits advance the main looper in 50 ms steps until their condition holds.
 */
package com.dravorio.app.library.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.testing.AppDriver;
import app.main.EditorSubclass.BackgroundViewModel;

/**
 * The single-image editor as a user reaches it: home tile, picker, one picked image; then the tool
 * bar, a tool's result, undo / redo and Back (Save is in ImageSaveFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EditorTest {

    /**
     * The file addPhoto created; the first history record is compared against its path.
     */
    File picked;

    @Before
    public void seedMediaStore() throws Exception {
        // Runs before each test: it grants storage and puts a fresh 8 x 6 photo.png in the test
        // media store.
        picked = AppDriver.addPhoto();
    }

    @Test
    public void pickingAnImageOpensTheEditorWithItsBitmap() {
        EditFragment editor = openEditor();

        // History entry 0 points at the picked file, and nothing else has been recorded yet.
        assertEquals(picked.getAbsolutePath(), ((BackgroundViewModel.HistoryEntry) editor.viewModel.history.get(0)).imagePath);
        assertEquals(1, editor.viewModel.historySize());
        Bitmap input = editor.inputBitmap;
        // The picked 8 x 6 image, scaled (Glide's default, centre-outside) until it covers the
        // 3200 x 3200 target: 3200 high, 4267 (rounded) wide.
        assertEquals(3200, input.getHeight());
        // 8 / 6 is 1.3333, and 4267 / 3200 is 1.3334; the 0.001 tolerance absorbs the rounding of
        // the width.
        assertEquals(8 / 6f, input.getWidth() / (float) input.getHeight(), 0.001f);
        assertNotNull(editor.binding.imageView.getDrawable());
        assertEquals("png", editor.saveOptions.type);
    }

    @Test
    public void theToolBarListsTheToolsAndATapOpensThatToolsPanel() {
        EditFragment editor = openEditor();
        RecyclerView bar = editor.binding.recyclerView;
        String[] names = editor.getResources().getStringArray(R.array.v);
        // The adapter is filled asynchronously; this waits until it has one item per string in the
        // array.
        await(() -> bar.getAdapter() != null && bar.getAdapter().getItemCount() == names.length);
        assertEquals(13, names.length);
        layout(bar);
        // The first cell shows the gt string.
        assertEquals(editor.getString(R.string.gt), ((TextView) bar.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        tapTool(editor, R.string.g9);

        assertEquals(View.VISIBLE, editor.binding.panelContainer.getVisibility());
        // The doodle tool's panel is placed as the first child of panelContainer.
        assertTrue(editor.binding.panelContainer.getChildAt(0) instanceof DoodleViewLayout);
    }

    @Test
    public void aToolTileOpensTheEditorWithThatToolsPanel() {
        // A tool's own home tile opens the editor with that tool's panel already showing.
        EditFragment editor = AppDriver.openEditor(AppDriver.launchAgreed().get(), R.string.g9);

        assertEquals(View.VISIBLE, editor.binding.panelContainer.getVisibility());
        assertTrue(editor.binding.panelContainer.getChildAt(0) instanceof DoodleViewLayout);
    }

    @Test
    public void aToolsResultBecomesTheInputAndAddsARecord() {
        EditFragment editor = openEditor();
        Bitmap before = editor.inputBitmap;

        Bitmap result = doodleResult(editor, Color.RED);

        // The exact result object, not a copy, becomes the input.
        assertSame(result, editor.inputBitmap);
        assertEquals(View.GONE, editor.binding.panelContainer.getVisibility());
        // Once a result is taken, the panel is both hidden and removed.
        assertEquals(0, editor.binding.panelContainer.getChildCount());
        assertEquals(2, editor.viewModel.historySize());
        BackgroundViewModel.HistoryEntry record = (BackgroundViewModel.HistoryEntry) editor.viewModel.history.get(1);
        assertSame(result, record.bitmap);
        File written = new File(record.imagePath);
        // Records are written under cacheDir/edit; the write can finish later, which is why the
        // file's existence is awaited below.
        assertEquals(new File(editor.requireContext().getCacheDir(), "edit"), written.getParentFile());
        assertTrue(written.getName().endsWith("_edited.png"));
        await(written::exists);
        assertNotSame(before, editor.inputBitmap);
        // A selected undo button marks that there is a record to go back to.
        assertTrue(editor.binding.undoButton.isSelected());
    }

    @Test
    public void undoAndRedoMoveBetweenTheRecords() {
        EditFragment editor = openEditor();
        Bitmap result = doodleResult(editor, Color.RED);

        editor.binding.undoButton.performClick();
        // The first record has only the picked file's path: it is read again.
        await(() -> editor.inputBitmap != null && editor.inputBitmap.getHeight() == 3200);
        // Undo moves the second record onto the redo stack, leaving one record in history.
        assertEquals(1, editor.viewModel.historySize());
        assertEquals(1, editor.viewModel.redoStack.size());
        assertFalse(editor.binding.undoButton.isSelected());
        assertTrue(editor.binding.redoButton.isSelected());

        editor.binding.redoButton.performClick();
        // Redo brings back the 40-wide result, which tells it apart from the re-read 4267-wide
        // image.
        await(() -> editor.inputBitmap.getWidth() == result.getWidth());
        assertEquals(2, editor.viewModel.historySize());
        assertEquals(0, editor.viewModel.redoStack.size());
        assertEquals(result.getHeight(), editor.inputBitmap.getHeight());
    }

    @Test
    public void backClosesTheToolThenAsksBeforeLeavingAnEditedImage() {
        EditFragment editor = openEditor();
        FragmentActivity activity = editor.requireActivity();
        tapTool(editor, R.string.g9);

        // With a tool open, the first Back only closes the panel and stays on the editor.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(0, editor.binding.panelContainer.getChildCount());
        assertSame(editor, AppDriver.current(activity));

        doodleResult(editor, Color.RED);
        // Once there is an edit, Back asks through a MaterialDialog instead of leaving.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog);
        assertTrue(dialog.isShowing());
        assertSame("still on the editor while it asks", editor, AppDriver.current(activity));

        // The positive button confirms leaving, and the editor is then replaced.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        idle();
        assertFalse(AppDriver.current(activity) instanceof EditFragment);
    }

    @Test
    public void backWithoutEditsLeavesAtOnce() {
        EditFragment editor = openEditor();
        FragmentActivity activity = editor.requireActivity();

        // With no edits, Back leaves without a dialog.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();

        assertFalse(AppDriver.current(activity) instanceof EditFragment);
    }

    // ---- steps ----

    /** Home tile, picker, the one image: the editor, once its bitmap is in. */
    EditFragment openEditor() {
        return AppDriver.openEditor(AppDriver.launchAgreed().get());
    }

    static void tapTool(EditFragment editor, int nameRes) {
        AppDriver.clickTool(editor, nameRes);
    }

    /** Opens the doodle tool and confirms it with a result of one colour. */
    static Bitmap doodleResult(EditFragment editor, int color) {
        // Opens the doodle tool so that its panel, and the callback the editor gave it, exist.
        tapTool(editor, R.string.g9);
        DoodleViewLayout doodle = (DoodleViewLayout) editor.binding.panelContainer.getChildAt(0);
        // 40 x 30 is far from the picked image's size, so later checks can tell the two bitmaps
        // apart by their dimensions.
        Bitmap result = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        result.eraseColor(color);
        // The panel hands its result to the callback the editor gave it.
        doodle.callback.onSaved(result);
        // Lets the editor apply the result on the main looper before the caller inspects it.
        idle();
        return result;
    }

    static void layout(View view) {
        AppDriver.layout(view);
    }

    static void idle() {
        // Advances the looper clock by 50 ms, so tasks posted with short delays also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void await(BooleanSupplier condition) {
        AppDriver.await(condition);
    }
}
