/*
 * Drives the main screen, reached from the launcher, against a test backend that is started once
 * for the whole class. The update tests check that a higher lastVersion in the config answer shows
 * the update dialog, that a forced one survives Back, and that the unedited config or a hidden
 * config endpoint shows no dialog. The other tests check that the first Back shows the rate dialog
 * and the next one finishes the activity. They also check that a tap asks for READ_PHONE_STATE
 * only once the stored permission_time is over 48 hours old. Every test enters through
 * mainAfterConsent. Because the backend is shared, tests that edit it put the edited fields back
 * afterwards.
 */
package app.main.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lannelia.lanress.R;
import com.lannelia.lanress.ui.lanressMainActivity;
import com.pridelor.adlibrary.TestBackend;
import com.tencent.mmkv.MMKV;

import app.testing.AppDriver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen against the backend stand-in: the update check after consent, the rate dialog
 * on the first Back, and the 48 h READ_PHONE_STATE rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateCheckTest {

    /**
     * Shared by all tests in the class, so a config edit stays in place until a test undoes it.
     */
    static TestBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once, before any test runs, and stopped by stopBackend after the last test.
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** From the launcher, the user agrees to the policy; the main screen once the app config is answered. */
    static lanressMainActivity mainAfterConsent() {
        lanressMainActivity main = AppDriver.launch().get();
        // The request count is cumulative across tests because the backend is shared. Taking it
        // before the agree click lets the wait below detect this launch's own getConfig request.
        long before = backend.count("GET psImage/getConfig");
        // The launcher leaves the privacy dialog on the main screen under this tag; the cast and
        // the click below need it to be present.
        DialogFragment policy = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyDialog");
        policy.requireView().findViewById(R.id.tv_agree).performClick();
        // Returns only once the counter has risen past the value read before the click, that is,
        // after at least one new config request.
        TestBackend.await(() -> backend.count("GET psImage/getConfig") > before);
        // Lets the answer reach the main thread.
        long settled = System.currentTimeMillis() + 500;
        // The condition turns true only after 500 ms of wall time, so this wait lasts at least
        // that long whatever the backend does.
        TestBackend.await(() -> System.currentTimeMillis() > settled);
        return main;
    }

    static DialogFragment dialog(lanressMainActivity main, String tag) {
        // The lookup below returns null when no fragment has the tag, which the assertNull checks
        // rely on.
        TestBackend.await(() -> true);
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) f;
    }

    /**
     * Both fields are written on every call, so each call fully replaces the previous update
     * setting in the shared backend.
     */
    static void setLastVersion(String version, boolean force) throws Exception {
        backend.edit(root -> {
            TestBackend.data(root, "psImage/getConfig").addProperty("lastVersion", version);
            TestBackend.data(root, "psImage/getConfig").addProperty("isForceUpdate", force);
        });
    }

    @Test
    public void higherVersionShowsTheUpdateDialog() throws Exception {
        // Set before launching, so the very first config answer already carries the higher
        // version.
        setLastVersion("2", false);
        lanressMainActivity main = mainAfterConsent();
        // The dialog can appear after mainAfterConsent returns, so this waits until the tag is
        // registered.
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") != null);

        DialogFragment update = dialog(main, "UpdateAppDialog");
        TextView content = update.requireView().findViewById(R.id.tv_update_content);
        assertEquals("1. Fixes and improvements", content.getText().toString());
        // Read with a default of 0, so a key that was never written fails the check instead of
        // passing silently.
        assertEquals(30, MMKV.defaultMMKV().decodeInt("show_ad_limit_intervals", 0));

        update.requireView().findViewById(R.id.tv_update_button).performClick();
        // The update button must have started an intent for this package's market listing;
        // getNextStartedActivity returns that recorded intent.
        Intent market = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        // Puts back the version the other tests expect to find.
        setLastVersion("1", false);
    }

    @Test
    public void forcedUpdateBlocksBack() throws Exception {
        setLastVersion("2", true);
        lanressMainActivity main = mainAfterConsent();
        TestBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") != null);
        DialogFragment update = dialog(main, "UpdateAppDialog");

        // A complete Back press, down followed by up, is sent to the dialog's own window.
        update.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        update.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestBackend.await(() -> true);

        // The dialog still showing proves that the forced update swallowed the Back.
        assertTrue(update.getDialog().isShowing());
        setLastVersion("1", false);
    }

    @Test
    public void sameVersionShowsNoDialog() {
        lanressMainActivity main = mainAfterConsent();

        assertNull(dialog(main, "UpdateAppDialog"));
    }

    @Test
    public void failedConfigRequestLeavesTheAppUsable() throws Exception {
        // Moves the config answer under another key, so requests for getConfig no longer find it;
        // the finally block moves it back for later tests.
        backend.edit(root -> root.add("psImage/getConfig_off", root.remove("psImage/getConfig")));
        try {
            lanressMainActivity main = mainAfterConsent();

            assertNull(dialog(main, "UpdateAppDialog"));
            // Without a config answer the activity must stay open, and Back must still lead to the
            // rate dialog.
            assertFalse(main.isFinishing());
            main.onBackPressed();
            assertNotNull(dialog(main, "EvaluateDialogFragment"));
        } finally {
            backend.edit(root -> root.add("psImage/getConfig", root.remove("psImage/getConfig_off")));
        }
    }

    @Test
    public void firstBackShowsTheRateDialogAndTheNextLeaves() {
        lanressMainActivity main = mainAfterConsent();

        // The first Back shows the rate dialog instead of leaving.
        main.onBackPressed();
        DialogFragment rate = dialog(main, "EvaluateDialogFragment");
        assertNotNull(rate);
        assertFalse(main.isFinishing());

        rate.requireView().findViewById(R.id.tv_button1).performClick();
        Intent market = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

        // Checking the box and then pressing the second button must store is_show_evaluate_dialog
        // as false. The read defaults to true, so an unwritten key fails.
        rate.requireView().findViewById(R.id.cb_not_tips_check).performClick();
        rate.requireView().findViewById(R.id.tv_button2).performClick();
        TestBackend.await(() -> true);
        assertFalse(MMKV.defaultMMKV().decodeBool("is_show_evaluate_dialog", true));

        // With the rate dialog turned off, the next Back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Sends a lone ACTION_UP at (10, 10) through the activity, with down time equal to event time.
     * The return value is whether the event was handled.
     */
    static boolean tap(lanressMainActivity main) {
        long t = SystemClock.uptimeMillis();
        return main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void phoneStateIsAskedAtMostEvery48Hours() {
        lanressMainActivity main = mainAfterConsent();
        // The consent itself asked for storage (still unanswered); a tap within 48 h asks nothing more.
        Object storage = shadowOf(main).getLastRequestedPermission();
        // 47 hours ago is 169,200,000 ms, inside the 48-hour window, so this tap must not ask for
        // anything.
        MMKV.defaultMMKV().encode("permission_time", System.currentTimeMillis() - 47L * 3600 * 1000);
        tap(main);
        // The same request object as before means no new permission request was made.
        assertSame(storage, shadowOf(main).getLastRequestedPermission());

        // 49 hours ago is 176,400,000 ms, past the window, so this tap must ask again.
        MMKV.defaultMMKV().encode("permission_time", System.currentTimeMillis() - 49L * 3600 * 1000);
        // Taken before the tap, so a permission_time at or after it proves the tap rewrote the
        // stored time.
        long before = System.currentTimeMillis();
        assertTrue(tap(main));

        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        assertTrue(MMKV.defaultMMKV().decodeLong("permission_time", 0L) >= before);
    }
}
