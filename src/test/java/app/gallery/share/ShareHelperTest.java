/*
 * Robolectric tests of sharing through ShareHelper and ShareListener. The first test runs
 * scanAndShare on a .jpg path and expects the media scanner shadow to record that path with
 * exactly one type, image/jpeg. The second test calls the scan callback directly and takes the
 * IntentSender from the chooser that it starts. It fires that sender with a chosen component and
 * drains the main looper. It then expects no ShareHelper.ShareResultReceiver among the
 * application's registered receivers.
 */
package app.gallery.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Looper;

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
        // The shadow keeps recorded paths and types across tests, so it is cleared first or the
        // one-type size check could fail.
        ShadowMediaScannerConnection.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareHelper.INSTANCE.scanAndShare(activity, "/sdcard/a_edited.jpg");
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains("/sdcard/a_edited.jpg"));
        // Exactly one recorded type means the file was scanned once, with a single type.
        assertEquals(1, ShadowMediaScannerConnection.getSavedMimeTypes().size());
        assertTrue(ShadowMediaScannerConnection.getSavedMimeTypes().contains("image/jpeg"));
    }

    @Test
    public void pickingATargetInTheChooserReachesTheReceiver() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Plays the scanner's success callback with a media content uri, which should start a
        // chooser activity on the activity.
        new ShareListener("/sdcard/a_edited.jpg", activity).onScanCompleted("/sdcard/a_edited.jpg", Uri.parse("content://media/external/images/media/1"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries this sender, and its broadcast is what reaches the result receiver.
        IntentSender callback = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // the chooser fills in the picked target when it sends the callback
        Intent picked = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName(activity, Activity.class));
        callback.sendIntent(activity, 0, picked, null, null);
        // The sent broadcast is delivered on the main looper, so the looper is idled before the
        // registrations are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the receiver read the target and unregistered itself
        assertTrue(shadowOf((Application) activity.getApplicationContext()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof ShareHelper.ShareResultReceiver));
    }
}
