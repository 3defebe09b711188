package app.main.home.ui.list.web;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final WebViewActivity activity;

    @Override
    public void onClick(View view) {
        // This button does not go back directly. It shows the action dialog, which decides what
        // happens.
        this.activity.showActionDialog();
    }

    public BackButtonListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
