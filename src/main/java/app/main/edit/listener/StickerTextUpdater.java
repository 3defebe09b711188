/*
 * Applies text submitted from the add-text dialog to one sticker.
 */
package app.main.edit.listener;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;

import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTextUpdater implements AddTextDialog.SubmitListener {

    public final StickerView stickerView;

    public StickerTextUpdater(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final void onSubmit(TextView textView) {
        StickerView target = stickerView;
        if (target != null) {
            CharSequence content = textView.getText();
            // Leading and trailing whitespace is trimmed, so a submit of "  hi " sets "hi"; a null
            // sticker means the submit changes nothing.
            String text = content.toString().trim();
            target.setText(text);
        }
    }
}
