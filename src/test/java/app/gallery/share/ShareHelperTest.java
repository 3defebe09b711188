package app.gallery.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** Sharing from the save screen, the preview and the works grid scans the file with its own type first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareHelperTest {

    @Test
    public void scanAndShareScansTheFileWithItsOwnType() {
        ShadowMediaScannerConnection.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.INSTANCE.scanAndShare(activity, "/sdcard/a_edited.jpg");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/a_edited.jpg"));
        assertEquals(1, ShadowMediaScannerConnection.getSavedMimeTypes().size());
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/jpeg"));
    }
}
