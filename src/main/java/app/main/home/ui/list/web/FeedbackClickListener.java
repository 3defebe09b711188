/*
 * Feedback button handler: loads the service's feedback page into the activity's existing WebView,
 * replacing the current page rather than opening a new screen.
 */
package app.main.home.ui.list.web;

import android.view.View;

import app.main.ui.activity.web.page.WebViewActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.mWebView.loadUrl("http://www.app-service.example:27016/image/feedback");
    }

    public FeedbackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
