/*
 * Applies text submitted from the add-text dialog to one sticker, trimmed of surrounding
 * whitespace; a listener built with a null sticker ignores every submission.
 */
package app.main.puzzle.core.ui.editor;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;

import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTextListener implements AddTextDialog.SubmitListener {
    public final StickerView sticker;

    public StickerTextListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onSubmit(TextView textView) {
        StickerView sticker = this.sticker;
        if (sticker != null) {
            sticker.setText(textView.getText().toString().trim());
        }
    }
}
