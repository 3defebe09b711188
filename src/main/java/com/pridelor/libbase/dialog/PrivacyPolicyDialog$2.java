/*
 * Span that colors linked text in the privacy dialog with color_privacy and turns off the
 * underline UnderlineSpan would draw, leaving color alone to mark the link.
 */
package com.pridelor.libbase.dialog;

import app.base.ui.dialog.PrivacyPolicyDialog;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.R;

public class PrivacyPolicyDialog$2 extends UnderlineSpan {
    public final PrivacyPolicyDialog owner;

    public PrivacyPolicyDialog$2(PrivacyPolicyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        PrivacyPolicyDialog base = this.owner;
        // The color is looked up from the owner's activity on every draw, so that activity must
        // still be set while the text is drawn.
        ds.setColor(ContextCompat.getColor(base.activity, R.color.color_privacy));
        ds.setUnderlineText(false);
    }
}
