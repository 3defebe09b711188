/*
 * Clickable span over the terms-of-service range of the privacy dialog text; a tap opens the terms
 * page in a browser through the launch screen.
 */
package app.base.ui.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridelor.libbase.R;

import app.main.LaunchActivity;
import app.main.PrivacyPolicyListener;

public class TermsLinkSpan extends ClickableSpan {
    public final Context context;
    public final PrivacyPolicyDialog dialog;
    public TermsLinkSpan(PrivacyPolicyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * The widget must be a TextView or the cast throws. The transparent highlight keeps the tapped
     * range from being tinted.
     */
    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(this.context.getResources().getColor(R.color.transparent));
        // Does nothing without a callback. The callback must be a PrivacyPolicyListener or the cast
        // throws.
        if (this.dialog.callback != null) {
            LaunchActivity.openBrowser(((PrivacyPolicyListener) this.dialog.callback).activity,
                    "http://www.app-portal.example:27016/service");
        }
    }

}
