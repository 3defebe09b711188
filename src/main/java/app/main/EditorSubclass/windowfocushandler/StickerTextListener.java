/*
 * Receives text submitted from the dialog that AddTextListener opens and puts it, trimmed of
 * surrounding whitespace, on the fragment's current sticker.
 */
package app.main.editorsubclass.windowfocushandler;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;

import com.rennelia.imagelibrary.view.StickerView;

public final class StickerTextListener implements AddTextDialog.SubmitListener {

    public final AddTextListener addTextListener;

    public StickerTextListener(AddTextListener addTextListener) {
        this.addTextListener = addTextListener;
    }

    @Override
    public final void onSubmit(TextView textView) {
        StickerView view = addTextListener.fragment.stickerView;
        // With no current sticker the submitted text is dropped.
        if (view != null)
            view.setText(textView.getText().toString().trim());
    }

}
