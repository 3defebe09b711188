package app.gallery.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The share and delete rules of the save screen, the preview and the works grid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareHelperTest {

    private Intent sharedIntent(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a chooser is opened", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aJpgIsSharedAsJpegAndAPngAsPng() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("content://media/external/images/media/7");

        new ShareListener("/sdcard/Lanress/Edited/20260101_120000_edited.jpg", activity).onScanCompleted(null, uri);
        Intent send = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));

        new ShareListener("/sdcard/Lanress/Edited/20260101_120000_edited.png", activity).onScanCompleted(null, uri);
        assertEquals("image/png", sharedIntent(activity).getType());
    }

    @Test
    public void scanAndShareScansTheFileWithItsOwnType() {
        ShadowMediaScannerConnection.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.INSTANCE.scanAndShare(activity, "/sdcard/a_edited.jpg");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/a_edited.jpg"));
        assertEquals(1, ShadowMediaScannerConnection.getSavedMimeTypes().size());
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/jpeg"));
    }

    @Test
    public void deleteMediaRemovesTheFileAndItsImagesRow() throws Exception {
        RecordingMediaStore store = RecordingMediaStore.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = File.createTempFile("work", "_edited.jpg");

        ShareHelper.INSTANCE.deleteMedia(activity, file.getPath());

        assertFalse(file.exists());
        assertEquals(Arrays.asList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " _data=? [" + file.getPath() + "]"),
                store.deletes);
    }

    @Test
    public void twoScannedWorksOpenOneSendMultipleWithBoth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> paths = Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg");
        MultiShareListener listener = new MultiShareListener(new ArrayList(), paths, activity);
        Uri a = Uri.parse("content://media/external/images/media/1");
        Uri b = Uri.parse("content://media/external/images/media/2");
        listener.onScanCompleted(paths.get(0), a);
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        listener.onScanCompleted(paths.get(1), b);
        Intent send = sharedIntent(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(Arrays.asList(a, b), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
