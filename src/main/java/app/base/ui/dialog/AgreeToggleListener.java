/*
 * Toggles a privacy dialog's button between two labels on each click, showing or hiding a detail
 * view to match. The button's current text is the only state, so the label itself acts as the
 * toggle flag.
 */
package app.base.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.pridelor.libbase.R;

import java.util.Objects;

public final class AgreeToggleListener implements View.OnClickListener {

    public final PrivacyPolicyDialog fragment;

    public final TextView textView;

    public final TextView detailView;

    public AgreeToggleListener(PrivacyPolicyDialog f, TextView tv, TextView tv1) {
        fragment = f;
        textView = tv;
        detailView = tv1;
    }

    @Override
    public final void onClick(View v) {
        PrivacyPolicyDialog host = fragment;
        TextView button = textView;
        TextView detail = detailView;
        Objects.requireNonNull(host);
        String current = button.getText().toString();
        String disagreeText = host.getString(R.string.pause_not_agree);
        // The disagree label is reloaded on each click. Any text that is not that label, including
        // an unexpected one, is switched to the disagree label.
        if (disagreeText.equals(current)) {
            detail.setVisibility(View.VISIBLE);
            button.setText(host.getString(R.string.dialog_privacy_think));
        } else {
            button.setText(disagreeText);
            detail.setVisibility(View.INVISIBLE);
        }
    }
}
