/*
 * Text span for the privacy dialog that draws its range in color_privacy without an underline,
 * reading the color through the owning dialog.
 */
package com.pridelor.libbase.dialog;

import app.base.ui.dialog.PrivacyPolicyDialog;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.R;

public class PrivacyPolicyDialog$4 extends UnderlineSpan {
    public final PrivacyPolicyDialog owner;

    public PrivacyPolicyDialog$4(PrivacyPolicyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        PrivacyPolicyDialog base = this.owner;
        // Resolved on each draw from owner.activity, which must not be null while the span is
        // drawn.
        ds.setColor(ContextCompat.getColor(base.activity, R.color.color_privacy));
        ds.setUnderlineText(false);
    }
}
