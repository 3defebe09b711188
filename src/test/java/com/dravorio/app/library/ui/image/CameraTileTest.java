/*
 * Checks the home camera tile end to end: storage and camera permission are granted, and an
 * activity answering the default-category image capture action is registered. Tapping the tile
 * must then start a capture whose output URI has the app's FileProvider authority, with the target
 * path saved in MMKV and the file created beforehand. After a RESULT_OK, the preview opens on
 * exactly that path and the last broadcast carries the file's URI.
 */
package com.dravorio.app.library.ui.image;

import static com.dravorio.app.library.ui.image.SaveTestKit.app;
import static com.dravorio.app.library.ui.image.SaveTestKit.grantStorage;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.testing.AppDriver;

/** The home camera tile (ks, as OptionClickListener matches it): a photo taken through the FileProvider opens in the preview. */
@RunWith(RobolectricTestRunner.class)
public class CameraTileTest {

    @Test
    public void aTakenPhotoOpensInThePreview() throws Exception {
        grantStorage();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The activity and its filter make the capture intent resolvable, so the tile starts it
        // for a result.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, filter);

        lanressMainActivity activity = AppDriver.launchAgreed().get();
        AppDriver.tapTile(activity, R.string.ks);

        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(app().getPackageName() + ".fileprovider", output.getAuthority());
        // The target path is saved under "take_photo_path" in the default MMKV store, and the file
        // already exists before any capture.
        String path = MMKV.defaultMMKV().decodeString("take_photo_path", null);
        assertNotNull(path);
        assertEquals(true, new File(path).exists());

        // The result carries no data intent, so the preview can only get the photo from the saved
        // path.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        AppDriver.await(() -> AppDriver.current(activity) instanceof ImagePreviewControlFragment);
        ImagePreviewControlFragment preview = (ImagePreviewControlFragment) AppDriver.current(activity);
        assertArrayEquals(new String[]{path}, preview.getImageUrls());
        assertEquals(Uri.fromFile(new File(path)), shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1).getData());
    }
}
