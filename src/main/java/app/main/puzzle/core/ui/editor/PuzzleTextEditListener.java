/*
 * Takes the text submitted from the add-text dialog, strips leading and trailing whitespace, and
 * passes it to the free puzzle's sticker group through postMessage.
 */
package app.main.puzzle.core.ui.editor;

import android.widget.TextView;

import app.editor.ui.textdialog.AddTextDialog;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public class PuzzleTextEditListener implements AddTextDialog.SubmitListener {
    public final PuzzleFreeFragment fragment;

    public PuzzleTextEditListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(TextView textView) {
        fragment.binding.stickerGroupLayout.postMessage(textView.getText().toString().trim());
    }
}
