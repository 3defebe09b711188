/*
 * Applies text submitted from the add-text dialog to the sticker view stored on the host's
 * fragment, with leading and trailing whitespace trimmed. When no sticker is stored, the
 * submission is ignored.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;
import app.main.editor.puzzle.ui.handlers.FragmentAddTextListener;

public final class TextEditListener implements AddTextDialog.SubmitListener {
    public final FragmentAddTextListener host;

    public TextEditListener(FragmentAddTextListener host) {
        this.host = host;
    }

    @Override
    public final void onSubmit(TextView textView) {
        if (host.fragment.stickerView != null) {
            host.fragment.stickerView.setText(textView.getText().toString().trim());
        }
    }
}
