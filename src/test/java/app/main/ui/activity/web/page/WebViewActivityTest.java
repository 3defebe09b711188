/*
 * Launches lanressBrowserActivity with various intents and reads through ShadowWebView what its
 * inner WebView loaded. The tests cover how the address is chosen: intent data, a url extra that
 * gets https when it has no scheme, a url query parameter of the data, a fallback page when
 * nothing is given, and a bundled asset page for an overseas channel in the manifest metadata.
 * Vendor pages get extra query parameters, the androidInstance JS bridge and injected device
 * details; other pages get none of these. A shop scheme link shows a confirmation dialog, and its
 * buttons decide whether the link is opened.
 */
package app.main.ui.activity.web.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import com.lannelia.lanress.ui.lanressBrowserActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The web page activity's URL rules and its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Points the given intent at the browser activity and runs setup, so the first URL has been
     * loaded when the controller is returned.
     */
    private static ActivityController<lanressBrowserActivity> open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), lanressBrowserActivity.class);
        return Robolectric.buildActivity(lanressBrowserActivity.class, intent).setup();
    }

    /**
     * The activity holds a wrapper; getView gives the platform WebView, whose shadow records
     * loads, bridges and evaluated scripts.
     */
    private static ShadowWebView web(WebViewActivity activity) {
        return shadowOf((android.webkit.WebView) activity.mWebView.getView());
    }

    @Test
    public void vendorPageGetsTheFlavorSuffix() {
        WebViewActivity activity = open(new Intent().setData(Uri.parse("http://www.vendorsite.example:27016/secret"))).get();
        // The address had no query, so the flavor parameter is appended after a question mark.
        assertEquals("http://www.vendorsite.example:27016/secret?flavor=qnet", web(activity).getLastLoadedUrl());
    }

    @Test
    public void urlExtraWithoutSchemeGetsHttps() {
        WebViewActivity activity = open(new Intent().putExtra("url", "www.example.com/page")).get();
        // A url extra with no scheme is prefixed with https, not http.
        assertEquals("https://www.example.com/page", web(activity).getLastLoadedUrl());
    }

    @Test
    public void urlParameterOfTheIntentData() {
        WebViewActivity activity = open(new Intent().setData(
                Uri.parse("qnetscheme://com.pridelor.common?url=http://www.example.com/shop"))).get();
        // The url parameter of the data is loaded, not the data uri itself.
        assertEquals("http://www.example.com/shop", web(activity).getLastLoadedUrl());
    }

    @Test
    public void productIntroGetsThePackageNameAndTheBackButton() {
        WebViewActivity activity = open(new Intent().setData(
                Uri.parse("http://www.vendorsite.example:27016/image/productIntro"))).get();
        // A productIntro page gets only the package name as its query, with no flavor parameter.
        // It also shows the back button and hides the FAQ view.
        assertEquals("http://www.vendorsite.example:27016/image/productIntro?packageName=com.lannelia.lanress",
                web(activity).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.mBackButton.getVisibility());
        assertEquals(View.GONE, activity.mFAQTv.getVisibility());
    }

    @Test
    public void withoutUrlTheFallbackPageLoads() {
        WebViewActivity activity = open(new Intent()).get();
        // With neither data nor a url extra, the activity loads its fallback page.
        assertEquals("http://www.fallbackpage.example/fix/", web(activity).getLastLoadedUrl());
    }

    @Test
    public void overseasChannelLoadsTheOfflinePage() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The channel is written into the app's metadata before launch, so the activity reads the
        // overseas value when it starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("QNET_CHANNEL", "en_google");
        WebViewActivity activity = open(new Intent().setData(Uri.parse("http://www.vendorsite.example:27016/service"))).get();
        // For this channel the vendor service address is swapped for a bundled asset page, and the
        // title is set to Terms of Use.
        assertEquals("file:///android_asset/www/qnet_service.html", web(activity).getLastLoadedUrl());
        assertEquals("Terms of Use", activity.mTitleTV.getText().toString());
    }

    @Test
    public void jsBridgeGivesUserInfoAndCloses() throws Exception {
        WebViewActivity activity = open(new Intent().putExtra("url", "http://www.vendorsite.example:27016/image/feedback")).get();
        // The bridge exists only because the url is a vendor page; the cast lets the test call its
        // methods the way page script would.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) web(activity).getJavascriptInterface("androidInstance");
        // getUserInfo returns a JSON string; with no channel metadata set in this test it reports
        // qnet_official.
        JSONObject info = new JSONObject(bridge.getUserInfo());
        assertEquals("com.lannelia.lanress", info.getString("packageName"));
        assertEquals("qnet_official", info.getString("channel"));
        // onBack from the page finishes the activity.
        bridge.onBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyVendorPagesGetTheBridgeAndTheDeviceDetails() {
        // an ad's page elsewhere, whose address merely holds the vendor's name
        String adPage = "http://www.example.com/?from=vendorsite";
        WebViewActivity activity = open(new Intent().putExtra("url", adPage)).get();
        android.webkit.WebView inner = (android.webkit.WebView) activity.mWebView.getView();
        // This address names the vendor only in its query and must not get the bridge.
        assertNull(web(activity).getJavascriptInterface("androidInstance"));
        // The client's callbacks are called directly to play a navigation without any network
        // load.
        web(activity).getWebViewClient().onPageFinished(inner, adPage);
        assertNull(web(activity).getLastEvaluatedJavascript());

        String vendorPage = "http://www.vendorsite.example:27016/image/faq";
        // Navigating to a vendor page adds the bridge, and leaving for another page removes it
        // again.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(inner, vendorPage);
        assertNotNull(web(activity).getJavascriptInterface("androidInstance"));
        web(activity).getWebViewClient().onPageFinished(inner, vendorPage);
        // On a vendor page, the finished-page hook evaluates script that sets the channel value.
        assertTrue(web(activity).getLastEvaluatedJavascript().contains("'channel','qnet_official'"));

        web(activity).getWebViewClient().shouldOverrideUrlLoading(inner, adPage);
        assertNull(web(activity).getJavascriptInterface("androidInstance"));
    }

    @Test
    public void aShopLinkAskedAgainOpensThatLink() {
        WebViewActivity activity = open(new Intent().putExtra("url", "http://www.example.com/")).get();
        android.webkit.WebView inner = (android.webkit.WebView) activity.mWebView.getView();
        // The first shop link is declined with the dialog's negative button.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(inner, "taobao://item.taobao.com/item.htm?id=1");
        DialogActionExtKt.getActionButton(activity.dialog, WhichButton.NEGATIVE).performClick();
        // The second link must replace the first in the dialog, so confirming opens id=2 rather
        // than id=1.
        web(activity).getWebViewClient().shouldOverrideUrlLoading(inner, "taobao://item.taobao.com/item.htm?id=2");
        DialogActionExtKt.getActionButton(activity.dialog, WhichButton.POSITIVE).performClick();
        assertEquals("taobao://item.taobao.com/item.htm?id=2",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void shopSchemeAsksFirstAndConfirmStartsTheJumpCount() {
        WebViewActivity activity = open(new Intent().putExtra("url", "http://www.example.com/")).get();
        android.webkit.WebView inner = (android.webkit.WebView) activity.mWebView.getView();
        // Returning true means the client handled the link, so the WebView does not load it; the
        // dialog asks first.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(inner, "taobao://item.taobao.com/item.htm?id=1"));
        assertTrue(activity.dialog.isShowing());
        // jumpStatus is set as soon as the dialog shows, before any button is pressed; only
        // confirming replaces it.
        assertEquals("拦截到SCHEME并且弹窗,但是用户拒绝跳转", activity.jumpStatus);

        DialogActionExtKt.getActionButton(activity.dialog, WhichButton.POSITIVE).performClick();
        assertEquals("跳转中", activity.jumpStatus);
        // Confirming starts a subscription held in mDisposable, still live right after the click,
        // and starts an activity for the shop link.
        assertTrue(activity.mDisposable != null && !activity.mDisposable.isDisposed());
        assertEquals("taobao://item.taobao.com/item.htm?id=1",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
