/*
 * Tests the splash ad throttle and the splash page with a TestBackend, started once per class,
 * whose ad networks answer no fill. startAfterConsent records consent, marks privacy done, and
 * waits for the app to initialize. It then stores a last-shown time and a 30-second interval
 * before building the launcher. Each test reads show_ad_last_time in MMKV and the next started
 * activity to tell whether the splash was tried. Inside the interval the stored time is left
 * alone; past it, the attempt writes a newer time. Settings entry and the splash page's own back
 * and no-fill handling are checked the same way.
 */
package app.main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.lannelia.lanress.ui.lanressMainActivity;
import com.lannelia.lanress.ui.lanressSplashActivity;
import com.lannelia.lanress.ui.lanressStartActivity;
import com.pridelor.adlibrary.QnCacheData;
import com.pridelor.adlibrary.TestBackend;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.base.ui.NavigableFragment;
import app.image.save.core.databinding.PuzzleListBindingImpl;
import app.main.ui.launch.App;
import app.testing.AppDriver;

import com.dravorio.app.library.ui.set.SetFragment;

/** The splash throttle and the splash page, with the ad networks answering no fill. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashAdTest {

    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
    static TestBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void freshConfig() {
        // Saves a null ad config before each test, so a config cached by an earlier test does not
        // carry over.
        QnCacheData.getInstance().saveAdConfigData(null);
    }

    /** The launcher after the policy was agreed (what its Agree button sets) and the SDKs are up. */
    static ActivityController<lanressStartActivity> startAfterConsent(long lastShown) {
        MMKV.defaultMMKV().encode("isShowPrivacy", false);
        App app = (App) RuntimeEnvironment.getApplication();
        app.launchViewModel.privacyDone.setValue(Boolean.TRUE);
        // Waits for the app's initialization to finish before the throttle values are written and
        // the activity built.
        TestBackend.await(() -> app.launchViewModel.initialized);
        MMKV.defaultMMKV().encode("show_ad_last_time", lastShown);
        // The tests treat this interval as seconds against elapsed milliseconds. With 30, a time
        // 10_000 ms ago is inside the window and one 31_000 ms ago is past it.
        MMKV.defaultMMKV().encode("show_ad_limit_intervals", 30);
        return Robolectric.buildActivity(lanressStartActivity.class).setup();
    }

    @Test
    public void startWithinTheIntervalOpensTheMainScreenAtOnce() {
        // Ten seconds ago against a 30-second interval is inside the window, so no splash is
        // expected.
        long lastShown = System.currentTimeMillis() - 10_000;
        lanressStartActivity start = startAfterConsent(lastShown).get();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(lanressMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals(lastShown, MMKV.defaultMMKV().decodeLong("show_ad_last_time", 0L));
        // Called directly with the same last time and interval, the launcher declines. This shows
        // the throttle itself is what refused.
        assertFalse(SplashAdLauncher.LauncherHolder.INSTANCE.launch(start, 1, lanressMainActivity.class, lastShown, 30));
    }

    @Test
    public void startPastTheIntervalTriesTheSplashThenOpensTheMainScreen() {
        // Taken before launch, so a stored time at or after it proves the splash attempt rewrote
        // the value.
        long before = System.currentTimeMillis();
        lanressStartActivity start = startAfterConsent(before - 31_000).get();

        // The splash attempt and its no-fill answer finish asynchronously, so the test waits for
        // the launcher to finish before reading the started activity.
        TestBackend.await(start::isFinishing);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(lanressMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().decodeLong("show_ad_last_time", 0L) >= before);
    }

    /** Settings (position 3, as the editor, picker and About) tries the splash once the interval passed; no fill leaves the user there. */
    @Test
    public void enteringSettingsTriesTheSplashAndStaysOnNoFill() throws Exception {
        lanressMainActivity main = AppDriver.launchAgreed().get();
        backend.adSdksStarted();
        // Thirty-one seconds ago against a 30-second interval puts this entry past the window.
        MMKV.defaultMMKV().encode("show_ad_last_time", System.currentTimeMillis() - 31_000);
        MMKV.defaultMMKV().encode("show_ad_limit_intervals", 30);
        long before = System.currentTimeMillis();

        ((PuzzleListBindingImpl) ((NavigableFragment) AppDriver.current(main)).binding).actionImage.performClick();
        // Both networks answer no fill (their errors reported); nothing opens.
        TestBackend.await(() -> backend.count("GET adv/errorUpload?adSlotId=splash_03&advertiser=tencent") > 0);
        // Drains main-thread work left after the error report, so the shown fragment has settled
        // before it is checked.
        AppDriver.idle();

        assertTrue(MMKV.defaultMMKV().decodeLong("show_ad_last_time", 0L) >= before);
        // On no fill the user stays on SetFragment and no activity is started.
        assertTrue(AppDriver.current(main) instanceof SetFragment);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void splashPageBlocksBackAndClosesOnNoFill() {
        // Back is pressed while the ad loads: after onCreate, before its posted show task runs.
        ActivityController<lanressSplashActivity> controller = Robolectric.buildActivity(lanressSplashActivity.class).create();
        lanressSplashActivity splash = controller.get();

        // A full back press, down then up, arrives before the posted show task has run; the page
        // must not finish on it.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        // Running the rest of the lifecycle lets the show task run. On no fill the page finishes
        // itself, and the app's launch view model records splashReady.
        controller.start().resume().visible();
        TestBackend.await(splash::isFinishing);
        assertTrue(((App) splash.getApplication()).launchViewModel.splashReady);
    }
}
