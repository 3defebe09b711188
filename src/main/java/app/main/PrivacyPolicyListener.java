package app.main;

import app.base.ui.dialog.HostFragment;

/**
 * Holds the launching activity for the privacy dialog's callbacks.
 */
public class PrivacyPolicyListener implements HostFragment.PolicyListener {
    public final LaunchActivity activity;

    public PrivacyPolicyListener(LaunchActivity activity) {
        this.activity = activity;
    }
}
