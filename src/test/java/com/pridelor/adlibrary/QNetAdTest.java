/*
 * Runs the ad module against a local server from TestBackend, started once for the class. The
 * server serves a copied data file that tests can edit. Before each test, freshConfig clears the
 * cached ad config, re-initialises the id store on the current Application and resets the SDK
 * start flag, so each test begins without config. The tests cover the showAds switch, a house
 * native ad and banner drawn from config, and network ads ending in a show error with no views
 * added.
 */
package com.pridelor.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannelia.lanress.R;
import com.pridelor.adlibrary.bytedance.TTAdManagerHolder;
import com.pridelor.adlibrary.view.QNetAdLayout;
import com.pridelor.adlibrary.view.QNetBannerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The ad module against the backend stand-in: config switch, house ads, network no-fill. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QNetAdTest {

    /**
     * One server serves all tests and its data file keeps edits, so a test that changes the file
     * must set it back.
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
        // With no cached config, isShowAd is false until a config is loaded.
        QnCacheData.getInstance().saveAdConfigData(null);
        // Static state an earlier test leaves: the ids' store (an older Application) and Pangle's start.
        new IDRepository().init(RuntimeEnvironment.getApplication());
        // Clearing the flag lets the SDK start run again in a later test instead of being skipped.
        TTAdManagerHolder.sInit = false;
    }

    /** Records what the ad tells its listeners. */
    static final class Events implements QNetAd.OnQNetAdShowListener, QNetAd.OnQNetAdLoadListener {
        /**
         * Holds callback names in call order, so tests can wait for a particular event and inspect
         * the order.
         */
        final List<String> list = new ArrayList<>();

        @Override public void showSuccess() { list.add("showSuccess"); }
        @Override public void adSkip() { list.add("adSkip"); }
        @Override public void adClose() { list.add("adClose"); }
        @Override public void showError(int errCode, String message) { list.add("showError"); }
        @Override public void loadSuccess() { list.add("loadSuccess"); }
        @Override public void loadError(int errCode, String message) { list.add("loadError"); }
    }

    static void loadConfig() {
        // The one-element array lets the anonymous listener set a flag the waiting lambda reads.
        // Success and error both end the wait, so a failed request does not hang the test; the
        // following assertions decide.
        final boolean[] done = {false};
        AdNet net = new AdNet();
        net.setListener(new AdNet.OnAdNetListener() {
            @Override public void onAdNetSuccess() { done[0] = true; }
            @Override public void onAdNetError() { done[0] = true; }
        });
        net.getConfig();
        // Polls the main looper until the listener fires, or fails after 15 seconds.
        TestBackend.await(() -> done[0]);
    }

    @Test
    public void isShowAdFollowsShowAds() throws Exception {
        assertFalse("no config yet", QAdSdk.getInstance().isShowAd());
        loadConfig();
        assertTrue(QAdSdk.getInstance().isShowAd());

        // The edit takes effect on the next request, so reloading picks up showAds false.
        backend.edit(root -> TestBackend.data(root, "ad/getConfig").addProperty("showAds", false));
        loadConfig();
        assertFalse(QAdSdk.getInstance().isShowAd());
        // Sets the flag back because the shared data file would otherwise keep it for later tests.
        backend.edit(root -> TestBackend.data(root, "ad/getConfig").addProperty("showAds", true));
    }

    @Test
    public void houseAdRendersFromConfig() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QNetAdLayout layout = new QNetAdLayout(activity);
        TextView title = new TextView(activity);
        // The layout finds its title and description views by these ids, so the ad's texts land in
        // them.
        title.setId(R.id.qnet_native_title);
        TextView desc = new TextView(activity);
        desc.setId(R.id.qnet_native_desc);
        layout.addView(title);
        layout.addView(desc);
        // Starting hidden makes the VISIBLE check below prove that showing the ad revealed the
        // layout.
        layout.setVisibility(View.GONE);
        activity.setContentView(layout);
        Events events = new Events();

        new QNetAd.Builder().setShowListener(events).create().showNative(layout);
        // The text arrives after an HTTP answer on another thread, so the test waits on the title
        // instead of checking at once.
        TestBackend.await(() -> "House ad".contentEquals(title.getText()));

        assertEquals("From the ad config", desc.getText().toString());
        assertEquals(View.VISIBLE, layout.getVisibility());

        // A click opens the ad's link in the in-app browser.
        layout.performClick();
        // A click on the ad starts an activity whose data is the ad's link.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://vendorsite.example:27016/image/house", next.getDataString());
    }

    @Test
    public void houseBannerShowsConfiguredImages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        new QNetAd.Builder().setShowListener(new Events()).create().showBanner(activity, container);
        // The banner is added as the container's only child once the config has loaded.
        TestBackend.await(() -> container.getChildCount() == 1);

        assertTrue(container.getChildAt(0) instanceof QNetBannerView);
        // Waits until the server has received a request for the banner's image, which shows the
        // view loaded it.
        TestBackend.await(() -> backend.count("GET image/house_ad.png") > 0);
    }

    @Test
    public void networkAdsEndInNoFill() throws Exception {
        // Stores the network ids and starts both SDKs, which app start would otherwise do in time.
        backend.adSdksStarted();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        Events events = new Events();

        new QNetAd.Builder().setShowListener(events).create().showNativeExpress(activity, container, 300);
        // With no fill from the networks, the ad reports showError, and the test waits for it.
        TestBackend.await(() -> events.list.contains("showError"));

        // A failed network ad adds nothing to the container.
        assertEquals(0, container.getChildCount());
        // The failure is also reported to the server, which records the request.
        TestBackend.await(() -> backend.count("GET adv/errorUpload") > 0);
    }
}
