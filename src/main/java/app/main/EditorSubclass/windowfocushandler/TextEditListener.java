/*
 * Turns dialog text into a new sticker request: it sets newStickerPending on the fragment and
 * passes the trimmed text to the sticker group layout.
 */
package app.main.editorsubclass.windowfocushandler;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;

import com.dravorio.app.library.ui.edit.EditFragment;

public class TextEditListener implements AddTextDialog.SubmitListener {

    public final EditFragment fragment;

    public TextEditListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(TextView textView) {
        // The flag is set before postMessage is called, so it is already true by the time the
        // layout receives the text.
        fragment.newStickerPending = true;
        fragment.binding.stickerGroupLayout.postMessage(textView.getText().toString().trim());
    }

}
