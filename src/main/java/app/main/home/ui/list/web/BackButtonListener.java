package app.main.home.ui.list.web;

import android.view.View;

import app.main.ui.activity.web.page.WebViewActivity;

public final class BackButtonListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public void onClick(View view) {
        // The close button leaves the page at once, whatever its history.
        this.activity.finish();
    }

    public BackButtonListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
