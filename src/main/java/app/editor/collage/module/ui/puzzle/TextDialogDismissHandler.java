/*
 * When the add-text dialog is dismissed, makes the fragment's content view and toolbar visible
 * again and then clears the current selection.
 */
package app.editor.collage.module.ui.puzzle;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.editor.ui.textdialog.AddTextDialog.DismissCallback;

public final class TextDialogDismissHandler implements DismissCallback {
    public final PuzzleModelFragment fragment;
    public TextDialogDismissHandler(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDismiss() {
        fragment.binding.contentView.setVisibility(View.VISIBLE);
        fragment.binding.toolbarView.setVisibility(View.VISIBLE);
        fragment.clearSelection();
    }
}
