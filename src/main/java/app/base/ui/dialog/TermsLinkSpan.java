package app.base.ui.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridelor.libbase.R;

import app.home.ui.main.HomePolicyCallback;
import app.home.ui.main.HomeScreen;

/**
 * Click target on the terms text in PrivacyPolicyDialog.
 */
public class TermsLinkSpan extends ClickableSpan {
    public final Context context;
    public final PrivacyPolicyDialog dialog;
    public TermsLinkSpan(PrivacyPolicyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        ((TextView) widget).setHighlightColor(this.context.getResources().getColor(R.color.transparent));
        // Does nothing without a callback. The callback must be a HomePolicyCallback or the cast
        // throws.
        if (this.dialog.callback != null) {
            HomeScreen.openWebPage(((HomePolicyCallback) this.dialog.callback).screen,
                    "http://www.app-portal.example:27016/service");
        }
    }

}
