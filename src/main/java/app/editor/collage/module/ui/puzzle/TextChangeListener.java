/*
 * Takes the text submitted in the add-text dialog, trims surrounding whitespace and posts it to
 * the fragment's textLayer. A blank entry is still posted, as an empty string.
 */
package app.editor.collage.module.ui.puzzle;

import android.widget.TextView;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.editor.ui.textdialog.AddTextDialog.SubmitListener;

public final class TextChangeListener implements SubmitListener {
    public final PuzzleModelFragment fragment;
    public TextChangeListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSubmit(TextView textView) {
        String value = textView.getText().toString().trim();
        fragment.binding.textLayer.postMessage(value);
    }
}
