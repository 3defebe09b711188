/*
 * Checks the editor's save from start to end. It opens the editor with a picked photo, adds one
 * text sticker and draws the screen, then saves. It then checks the one PNG in the save folder,
 * its single media scan and its pixels. Finally it goes to the preview and back, and checks that
 * no second file or scan appears. Native graphics mode gives bitmaps real pixels, so the decoded
 * file can be compared with the photo's colour.
 */
package com.dravorio.app.library.ui.image.save;

import static com.dravorio.app.library.ui.image.SaveTestKit.saveDir;
import static com.dravorio.app.library.ui.image.SaveTestKit.savedFiles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.dravorio.app.library.ui.image.ImagePreviewControlFragment;
import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import app.editor.ui.textdialog.AddTextDialog;
import app.testing.AppDriver;

/** The save screen from the editor: its image and text are drawn, written once, scanned and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveFragmentTest {

    @Test
    public void theEditorsImageWithOneTextIsSavedOnceEvenBackFromThePreview() throws Exception {
        // The scanner shadow keeps its recorded paths between tests, and the assertions below
        // count them.
        ShadowMediaScannerConnection.reset();
        for (File old : savedFiles()) {
            old.delete();
        }
        // home, edit tile, the picked photo (a blue 8x6 PNG) in the editor
        EditFragment editor = AppDriver.openEditor();
        lanressMainActivity activity = (lanressMainActivity) editor.requireActivity();
        // This pixel of the photo is the reference colour. It is later compared with the written
        // file and used to count the text's differing pixels.
        int photo = editor.inputBitmap.getPixel(0, 0);

        // the text tool: type a text and confirm it; the text becomes a sticker over the photo
        AppDriver.clickTool(editor, R.string.gb);
        AddTextDialog dialog = (AddTextDialog) editor.getChildFragmentManager().findFragmentByTag("AddTextDialog");
        dialog.editText.setText("HELLO");
        dialog.requireView().findViewById(R.id.ib_dialog_yes).performClick();
        AppDriver.await(() -> editor.binding.stickerGroupLayout.getAllStickerView().size() == 1);
        // the screen lays out and draws the editor (the sticker measures its text as it draws)
        AppDriver.layout(editor.requireView());
        View root = editor.requireView().getRootView();
        // The bitmap is thrown away; only the side effect of drawing matters, because the sticker
        // measures its text while it draws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        // the editor's save
        editor.binding.titleText.performClick();
        // isSaved turns true only after the write, so this waits past the background save before
        // the folder is read.
        AppDriver.await(() -> currentSave(activity) != null && currentSave(activity).isSaved);
        ImageSaveFragment save = currentSave(activity);

        File[] files = savedFiles();
        assertEquals(1, files.length);
        File file = files[0];
        // The name must be eight digits, an underscore, six digits, then _edited.png.
        assertTrue(file.getName(), file.getName().matches("\\d{8}_\\d{6}_edited\\.png"));
        assertEquals(file.getPath(), save.savePath);
        assertEquals(saveDir(), file.getParentFile());
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(View.GONE, save.controller.progressView.getVisibility());
        assertEquals(Boolean.TRUE, save.viewModel.saved.getValue());

        BitmapFactory.Options small = new BitmapFactory.Options();
        // Decoding at one eighth keeps the pixel loop small. For example, an 800-pixel-wide image
        // decodes to 100 pixels, which the width check expects.
        small.inSampleSize = 8;
        Bitmap written = BitmapFactory.decodeFile(file.getPath(), small);
        assertEquals(editor.inputBitmap.getWidth() / 8, written.getWidth());
        assertEquals(photo, written.getPixel(0, 0));
        // More than 20 pixels far from the photo colour means the sticker's text was drawn into
        // the saved file.
        assertTrue("the text's pixels are in the file", countOtherThan(written, photo) > 20);

        // back from the preview: the screen shows the same file and writes no second one
        save.controller.previewButton.performClick();
        AppDriver.await(() -> AppDriver.current(activity) instanceof ImagePreviewControlFragment);
        // Going back from the preview recreates the save screen's view. This is where a second
        // save could start.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppDriver.await(() -> currentSave(activity) != null && currentSave(activity).getView() != null);
        // A real-time pause gives work on other threads, started by the return, time to run before
        // the files and scans are counted again.
        Thread.sleep(300);
        AppDriver.idle();
        assertEquals(1, savedFiles().length);
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    private static ImageSaveFragment currentSave(lanressMainActivity activity) {
        Object shown = AppDriver.current(activity);
        // Returns null when another screen is shown, so await conditions keep polling instead of
        // failing on a cast.
        return shown instanceof ImageSaveFragment ? (ImageSaveFragment) shown : null;
    }

    private static int countOtherThan(Bitmap bitmap, int color) {
        int other = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // The distance is the sum of absolute red, green and blue differences; alpha is
                // ignored. A pixel 40 away in each channel sums to 120, which is above 90, so it
                // counts.
                if (Math.abs(Color.red(c) - Color.red(color)) + Math.abs(Color.green(c) - Color.green(color))
                        + Math.abs(Color.blue(c) - Color.blue(color)) > 90) {
                    other++;
                }
            }
        }
        return other;
    }
}
