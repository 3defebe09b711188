/*
 * Clickable span in the privacy text that clears the TextView's highlight color on click. When the
 * owning dialog has a callback, it opens a fixed web address in a browser through that callback's
 * activity.
 */
package app.base.ui.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.LaunchActivity;
import app.main.PrivacyPolicyListener;

import com.pridelor.libbase.R;

public class PrivacyLinkSpan extends ClickableSpan {

    public final PrivacyPolicyDialog task;

    public final Context context;

    public PrivacyLinkSpan(PrivacyPolicyDialog dialog, Context ctx) {
        task = dialog;
        context = ctx;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
        // The callback is cast to PrivacyPolicyListener to reach its activity, so any other
        // callback type fails here.
        if (task.callback != null) {
            LaunchActivity.openBrowser(((PrivacyPolicyListener) task.callback).activity,
                    "http://www.policy-site.example:27016/secret");
        }
    }
}
