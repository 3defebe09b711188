package com.pridelor.libbase.dialog;

import app.databinding.imagesave.ColorMixingTask;
import app.base.ui.AddBackgroundItemSelectListener;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.R;

public class PrivacyPolicyDialog$4 extends UnderlineSpan {
    public final ColorMixingTask owner;

    public PrivacyPolicyDialog$4(ColorMixingTask owner) {
        this.owner = owner;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        AddBackgroundItemSelectListener base = this.owner;
        // Only the colour remains: it comes from the owner's context, and the inherited underline
        // is switched off.
        ds.setColor(ContextCompat.getColor(base.context, R.color.color_privacy));
        ds.setUnderlineText(false);
    }
}
