/*
 * Back-arrow handler for the web page: steps back in the WebView history when there is one,
 * otherwise falls back to the activity's normal back handling.
 */
package app.main.home.ui.list.web;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

import app.main.ui.activity.web.page.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public void onClick(View view) {
        WebViewActivity webViewActivity = this.activity;
        WebView webView = webViewActivity.mWebView;
        // A null WebView counts as having no history.
        if (webView == null || !webView.canGoBack()) {
            webViewActivity.onBackPressed();
        } else {
            webViewActivity.mWebView.goBack();
        }
    }

    public BackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
