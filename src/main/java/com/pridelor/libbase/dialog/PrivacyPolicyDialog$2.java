package com.pridelor.libbase.dialog;

import app.databinding.imagesave.ColorMixingTask;
import app.base.ui.AddBackgroundItemSelectListener;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.R;

public class PrivacyPolicyDialog$2 extends UnderlineSpan {
    public final ColorMixingTask owner;

    public PrivacyPolicyDialog$2(ColorMixingTask owner) {
        this.owner = owner;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        AddBackgroundItemSelectListener base = this.owner;
        // Colours the link text with color_privacy from the owner's context, then turns off the
        // underline UnderlineSpan would draw.
        ds.setColor(ContextCompat.getColor(base.context, R.color.color_privacy));
        ds.setUnderlineText(false);
    }
}
