/*
 * Click handler for the privacy dialog's agree button: it records consent, tells the launch screen
 * to continue, and then closes the dialog.
 */
package app.base.ui.dialog;

import android.view.View;

import com.tencent.mmkv.MMKV;

import app.main.LaunchActivity;
import app.main.PrivacyPolicyListener;

public final class AgreeClickListener
implements View.OnClickListener {
    public AgreeClickListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onClick(View vw) {
        PrivacyPolicyDialog privacyPolicyDialog = this.dialog;
        // Without a callback it only dismisses; otherwise the callback must be a
        // PrivacyPolicyListener or the cast throws. The stored flag and both ViewModel marks are
        // set before proceed() runs.
        if (privacyPolicyDialog.callback != null) {
            PrivacyPolicyListener policyCallback = (PrivacyPolicyListener) privacyPolicyDialog.callback;
            MMKV.defaultMMKV().encode("isShowPrivacy", false);
            policyCallback.activity.launchViewModel.privacyDone.setValue(Boolean.TRUE);
            LaunchActivity screen = policyCallback.activity;
            screen.launchViewModel.privacyPassed = true;
            int flag = LaunchActivity.DEFAULT_VALUE;
            screen.proceed();
        }
        // State loss is allowed so that dismissing does not throw after the activity has saved its
        // state.
        privacyPolicyDialog.dismissAllowingStateLoss();
    }

    public final PrivacyPolicyDialog dialog;
}
