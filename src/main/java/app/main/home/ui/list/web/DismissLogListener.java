/*
 * Logs the jump status when the jump dialog closes. Nothing is written while the status still
 * holds the in-progress value 跳转中.
 */
package app.main.home.ui.list.web;

import android.content.DialogInterface;

import com.tencent.bugly.crashreport.BuglyLog;

import app.common.helper.util.AppUtils;
import app.main.ui.activity.web.page.WebViewActivity;

public final class DismissLogListener implements DialogInterface.OnDismissListener {
    public final WebViewActivity activity;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        WebViewActivity webViewActivity = this.activity;
        // equals is called on the literal, so a null jumpStatus is logged rather than throwing.
        if (!"跳转中".equals(webViewActivity.jumpStatus)) {
            BuglyLog.d(WebViewActivity.TAG, AppUtils.newBuilder("setOnDismissListener : ").append(webViewActivity.jumpStatus).toString());
        }
    }

    public DismissLogListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
