/*
 * Receives the text dialog's submission and writes the trimmed text into the fragment's selected
 * text sticker, reached through the owning AddTextCallback. When no sticker is selected, the
 * submitted text is dropped.
 */
package app.collage.module.main.ui.puzzle;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;

import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTextWatcher implements AddTextDialog.SubmitListener {

    public final AddTextCallback callback;

    public StickerTextWatcher(AddTextCallback addTextCallback) {
        this.callback = addTextCallback;
    }

    @Override
    public final void onSubmit(TextView textView) {
        StickerView stickerView = callback.fragment.secondStickerView;
        if (stickerView != null) {
            stickerView.setText(textView.getText().toString().trim());
        }
    }

}
