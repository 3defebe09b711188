package app.main.home.ui.list.web;

import com.tencent.bugly.crashreport.BuglyLog;

import app.base.ui.receiver.SystemDialogReceiver;
import app.base.ui.jump.JumpConfig;

import qio.reactivex.disposables.Disposable;
import qio.reactivex.functions.Consumer;

/**
 * This runs when the countdown emits, and the emitted value is ignored. It settles statusText once
 * and logs it.
 */
public final class CountdownConsumer implements Consumer {
    public final WebViewActivity activity;

    @Override
    public void accept(Object obj) {
        WebViewActivity webViewActivity = this.activity;
        Long l = (Long) obj;
        SystemDialogReceiver systemDialogReceiver = webViewActivity.receiver;
        // A missing receiver and a cancelled one both count as failure.
        if (systemDialogReceiver == null || systemDialogReceiver.cancelled) {
            webViewActivity.statusText = "跳转失败";
        } else {
            String str2 = JumpConfig.PACKAGE_NAME;
            // Success is recorded only when isInstalled() returns false. When it returns true,
            // failure is recorded.
            if (!JumpConfig.Checker.INSTANCE.isInstalled()) {
                webViewActivity.statusText = "跳转成功";
            } else {
                webViewActivity.statusText = "跳转失败";
            }
        }
        // The subscription is disposed and set to null so the countdown settles once. A null
        // disposable marks it as finished.
        Disposable disposable = webViewActivity.disposable;
        if (disposable != null) {
            disposable.dispose();
            webViewActivity.disposable = null;
        }
        BuglyLog.d(WebViewActivity.TAG, webViewActivity.statusText);
    }

    public CountdownConsumer(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
