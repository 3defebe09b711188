package qcom.common.web;

import app.main.ui.activity.web.page.WebViewActivity;

/**
 * The common module's browser: the app's web page activity, opened by the ad module with the
 * page's URL as the intent's data.
 */
public class BrowserActivity extends WebViewActivity {
}
