/*
 * Privacy dialog callback that keeps a reference to the launch activity that created it.
 */
package app.main;

import app.base.ui.dialog.PrivacyPolicyDialog;

public class PrivacyPolicyListener implements PrivacyPolicyDialog.PolicyCallback {
    public final LaunchActivity activity;

    public PrivacyPolicyListener(LaunchActivity activity) {
        this.activity = activity;
    }
}
