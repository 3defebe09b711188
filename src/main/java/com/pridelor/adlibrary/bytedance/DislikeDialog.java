/*
 * Builds the dislike dialog's content in onCreate: a vertical list with one tappable row per
 * filter word, followed by an optional prompt row that does nothing on tap. Tapping a reason hands
 * its FilterWord to the listener and then dismisses the dialog. The listener is read at tap time,
 * so it can be set after the dialog has been created.
 */
package com.pridelor.adlibrary.bytedance;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.List;

/**
 * Lists a Pangle ad's dislike reasons; choosing one closes the dialog and tells the listener.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final List<FilterWord> mWords;
    private final PersonalizationPrompt mPrompt;
    private OnDislikeItemClick mOnDislikeItemClick;

    public DislikeDialog(Context context, List<FilterWord> words, PersonalizationPrompt prompt) {
        super(context);
        this.mWords = words;
        this.mPrompt = prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The 12dp padding becomes pixels by screen density: at density 3 that is 36px on each
        // side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        for (FilterWord word : mWords) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setPadding(pad, pad, pad, pad);
            // The dialog is dismissed even when no listener is set.
            item.setOnClickListener(v -> {
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(word);
                }
                dismiss();
            });
            list.addView(item);
        }
        // The prompt row is added only when it has a name, and it gets no click handler.
        if (mPrompt != null && mPrompt.getName() != null) {
            TextView prompt = new TextView(getContext());
            prompt.setText(mPrompt.getName());
            prompt.setPadding(pad, pad, pad, pad);
            list.addView(prompt);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.mOnDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
