/*
 * Writes the dialog's submitted text, trimmed of leading and trailing whitespace, onto the sticker
 * it was built for; a null sticker discards the text.
 */
package app.main.editor.puzzle.ui.handlers;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTextListener implements AddTextDialog.SubmitListener {
    public final StickerView stickerView;

    public StickerTextListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public final void onSubmit(TextView textView) {
        StickerView view = this.stickerView;
        if (view != null) {
            view.setText(textView.getText().toString().trim());
        }
    }
}
