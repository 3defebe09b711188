package app.main.home.ui.list.web;

import com.tencent.bugly.crashreport.BuglyLog;

import app.base.ui.receiver.SystemDialogReceiver;
import app.base.ui.jump.JumpConfig;
import app.main.ui.activity.web.page.WebViewActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * This runs when the countdown emits, and the emitted value is ignored. It settles jumpStatus once
 * and logs it.
 */
public final class CountdownConsumer implements Consumer {
    public final WebViewActivity activity;

    @Override
    public void accept(Object obj) {
        WebViewActivity webViewActivity = this.activity;
        SystemDialogReceiver systemDialogReceiver = webViewActivity.systemDialogReceiver;
        // A missing receiver and a cancelled one both count as failure.
        if (systemDialogReceiver == null || systemDialogReceiver.cancelled) {
            webViewActivity.jumpStatus = "跳转失败";
        } else {
            // The jump succeeded when this app is no longer in front when the count ends.
            if (!JumpConfig.Checker.INSTANCE.isInForeground()) {
                webViewActivity.jumpStatus = "跳转成功";
            } else {
                webViewActivity.jumpStatus = "跳转失败";
            }
        }
        // The subscription is disposed and set to null so the countdown settles once. A null
        // disposable marks it as finished.
        Disposable disposable = webViewActivity.mDisposable;
        if (disposable != null) {
            disposable.dispose();
            webViewActivity.mDisposable = null;
        }
        BuglyLog.d(WebViewActivity.TAG, webViewActivity.jumpStatus);
    }

    public CountdownConsumer(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
}
