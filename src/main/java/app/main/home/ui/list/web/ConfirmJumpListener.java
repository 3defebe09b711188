/*
 * Opens an external app from a url when the user confirms the jump prompt. When the url cannot be
 * opened, it records a failure status and shows a message.
 */
package app.main.home.ui.list.web;

import android.content.Intent;

import app.base.ui.util.MessageDisplay;
import app.main.ui.activity.web.page.WebViewActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function1;

/**
 * This runs when the jump dialog is confirmed. It starts the jump's count and closes the dialog before trying
 * to open the url as an intent.
 */
public final class ConfirmJumpListener implements Function1 {
    public final WebViewActivity activity;
    public final String url;

    @Override
    public Object invoke(Object obj) {
        WebViewActivity webViewActivity = this.activity;
        String str = this.url;
        MaterialDialog buttonDialog = (MaterialDialog) obj;
        webViewActivity.startJumpTimer();
        MaterialDialog buttonDialog2 = webViewActivity.dialog;
        if (buttonDialog2 != null) {
            buttonDialog2.dismiss();
        }
        try {
            // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: urls are parsed into their action,
            // data and extras.
            Intent intent = Intent.parseUri(str, 1);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
            intent.setFlags(805306368);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Clearing the component drops any explicit target named in the url, so the system
            // resolves the intent by its action, data and BROWSABLE category.
            intent.setComponent(null);
            webViewActivity.startActivity(intent);
            return null;
        } catch (Exception e) {
            webViewActivity.jumpStatus = "没安装淘宝";
            e.printStackTrace();
            MessageDisplay.show(webViewActivity, "尚未安装此应用！");
            return null;
        }
    }

    public ConfirmJumpListener(WebViewActivity webViewActivity, String str) {
        this.activity = webViewActivity;
        this.url = str;
    }
}
