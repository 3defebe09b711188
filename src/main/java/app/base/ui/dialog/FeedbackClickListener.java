package app.base.ui.dialog;

import android.view.View;

import app.main.LaunchActivity;
import app.main.PrivacyPolicyListener;

public final class FeedbackClickListener
implements View.OnClickListener {
    public FeedbackClickListener(PrivacyPolicyDialog feedbackDialog) {
        this.dialog = feedbackDialog;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing without a callback. The callback must be a PrivacyPolicyListener or
        // the cast throws.
        if (this.dialog.callback != null) {
            LaunchActivity.openBrowser(((PrivacyPolicyListener) this.dialog.callback).activity,
                    "http://www.app-portal.example:27016/image/feedback");
        }
    }

    public final PrivacyPolicyDialog dialog;
}
