/*
 * When the add-text dialog is dismissed, shows the free-puzzle tool panel again and then clears
 * the fragment's current selection.
 */
package app.main.puzzle.core.ui.editor;

import android.view.View;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.editor.ui.textdialog.AddTextDialog;

public final class PuzzleDismissListener implements AddTextDialog.DismissCallback {
    public final PuzzleFreeFragment fragment;

    public PuzzleDismissListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.binding.toolPanel.setVisibility(View.VISIBLE);
        fragment.clearSelection();
    }
}
