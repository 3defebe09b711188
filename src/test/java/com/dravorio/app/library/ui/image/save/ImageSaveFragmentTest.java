package com.dravorio.app.library.ui.image.save;

import static com.dravorio.app.library.ui.image.SaveTestKit.grantStorage;
import static com.dravorio.app.library.ui.image.SaveTestKit.saveDir;
import static com.dravorio.app.library.ui.image.SaveTestKit.savedFiles;
import static com.dravorio.app.library.ui.image.SaveTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.dravorio.app.library.ui.image.ImagePreviewControlFragment;
import com.dravorio.app.library.ui.image.NavHostActivity;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

import app.background.editor.model.AddTextBean;
import app.main.EditorSubclass.EditViewModel;

/** The save screen: what the editor hands over is drawn, written once, scanned and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveFragmentTest {

    @Test
    public void aBitmapWithOneTextStickerIsSavedOnceEvenBackFromThePreview() throws Exception {
        grantStorage();
        ShadowMediaScannerConnection.reset();
        for (File old : savedFiles()) {
            old.delete();
        }
        NavHostActivity activity = Robolectric.buildActivity(NavHostActivity.class).setup().get();

        // what the editor hands to the save screen: a white 400x300 photo shown at full size, and
        // one red text sticker drawn over it
        EditViewModel model = new ViewModelProvider(activity).get(EditViewModel.class);
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        model.setBitmap(photo);
        model.rect = new RectF(0, 0, 400, 300);
        StickerView text = new StickerView(activity, 1, (Typeface) null);
        text.setText("HELLO");
        text.setTextColor(Color.RED);
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 400, 300);
        text.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        model.stickerMap.put(text, new AddTextBean());

        NavController nav = activity.start(R.id.nav_save, null);
        waitFor("saved", () -> currentSave(activity) != null && currentSave(activity).isSaved);
        ImageSaveFragment save = currentSave(activity);

        File[] files = savedFiles();
        assertEquals(1, files.length);
        File file = files[0];
        assertTrue(file.getName(), file.getName().matches("\\d{8}_\\d{6}_edited\\.jpg"));
        assertEquals(file.getPath(), save.savePath);
        assertEquals(saveDir(), file.getParentFile());
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals(View.GONE, save.controller.progressView.getVisibility());
        assertEquals(Boolean.TRUE, save.viewModel.saved.getValue());

        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap written = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(400, written.getWidth());
        assertTrue("the sticker's red text is in the file", countRed(written) > 20);
        int corner = written.getPixel(2, 2);
        assertTrue("the photo stays white outside the text", Color.red(corner) > 240 && Color.green(corner) > 240 && Color.blue(corner) > 240);

        // back from the preview: the screen shows the same file and writes no second one
        save.controller.previewButton.performClick();
        waitFor("the preview", () -> nav.getCurrentDestination().getId() == R.id.nav_preview);
        assertTrue(activity.host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ImagePreviewControlFragment);
        nav.popBackStack();
        waitFor("the save screen again", () -> currentSave(activity) != null && currentSave(activity).getView() != null);
        Thread.sleep(300);
        waitFor("still one file", () -> savedFiles().length == 1);
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    private static ImageSaveFragment currentSave(NavHostActivity activity) {
        Object shown = activity.host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof ImageSaveFragment ? (ImageSaveFragment) shown : null;
    }

    private static int countRed(Bitmap bitmap) {
        int red = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                if (Color.red(c) > 160 && Color.green(c) < 110 && Color.blue(c) < 110) {
                    red++;
                }
            }
        }
        return red;
    }
}
