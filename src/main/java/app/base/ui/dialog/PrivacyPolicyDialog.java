/*
 * Non-dismissible dialog that shows the privacy policy text with two clickable ranges and agree
 * and not-agree actions. initView blocks the Back key and finds the privacy and terms markers in
 * the policy text. It covers each marker with a link span plus one more span, then wires the two
 * buttons. The callback field is read by those listeners and spans when they are clicked.
 */
package app.base.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.dialog.PrivacyPolicyDialog$2;
import com.pridelor.libbase.dialog.PrivacyPolicyDialog$4;

import app.base.ui.BaseDialogFragment;

public class PrivacyPolicyDialog extends BaseDialogFragment {

    public PolicyCallback callback;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (getDialog()!=null){
            getDialog().setOnKeyListener(BlockBackKeyListener.INSTANCE);
        }
        String privacyText;
        TextView view2 = (TextView) view.findViewById(R.id.tv_content);
        view2.setMovementMethod(ScrollingMovementMethod.getInstance());
        Context context = view.getContext();
        // The text is resolved by name in the activity's package at run time. If no such string
        // exists, getIdentifier yields 0 and getString throws Resources.NotFoundException.
        privacyText = getString(activity.getResources().getIdentifier("privacy_policy_text","string",activity.getPackageName()));
        String privacyStringIndex = context.getString(R.string.setting_private_index);
        int profileIndex = privacyText.indexOf(privacyStringIndex);
        // A missing marker falls back to index 0, so its spans cover the first marker-length
        // characters; for example, a four-character marker that is not found gives the range 0 to
        // 4.
        if (profileIndex < 0) {
            profileIndex = 0;
        }
        String termsStringIndex = context.getString(R.string.setting_terms_of_service_index);
        int agreeIndex = privacyText.indexOf(termsStringIndex);
        if (agreeIndex < 0) {
            agreeIndex = 0;
        }
        SpannableString privacyRawText = new SpannableString(privacyText);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Each range gets two spans, and each range
        // ends at its start plus the marker length.
        privacyRawText.setSpan(new PrivacyLinkSpan(this, context), profileIndex, privacyStringIndex.length() + profileIndex, 17);
        privacyRawText.setSpan(new PrivacyPolicyDialog$2(this), profileIndex, privacyStringIndex.length() + profileIndex, 17);
        privacyRawText.setSpan(new TermsLinkSpan(this, context), agreeIndex, termsStringIndex.length() + agreeIndex, 17);
        privacyRawText.setSpan(new PrivacyPolicyDialog$4(this), agreeIndex, termsStringIndex.length() + agreeIndex, 17);
        view2.setText(privacyRawText);
        // LinkMovementMethod replaces the scrolling method set earlier; it still scrolls and also
        // makes the spans respond to taps.
        view2.setMovementMethod(LinkMovementMethod.getInstance());
        TextView view3 = (TextView) view.findViewById(R.id.tv_warn);
        TextView view4 = (TextView) view.findViewById(R.id.tv_not_agree);
        view4.setOnClickListener(new AgreeToggleListener(this, view4, view3));
        view.findViewById(R.id.tv_agree).setOnClickListener(new AgreeClickListener(this));
    }

    public interface PolicyCallback {
    }

}
