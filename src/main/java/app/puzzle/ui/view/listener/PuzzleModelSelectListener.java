/*
 * Forwards a ratio choice from the model layout's ratio list: on selection, the item name at that
 * position is passed to the host's onRatioUpdate.
 */
package app.puzzle.ui.view.listener;

import app.main.puzzle.core.ui.editor.PuzzleModelHost;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

import java.util.Objects;

public final class PuzzleModelSelectListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final PuzzleModelLayout puzzleLayout;

    public PuzzleModelSelectListener(PuzzleModelLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    public final void onItemSelected(final int pos) {
        PuzzleModelLayout layout = this.puzzleLayout;

        Objects.requireNonNull(layout);
        // A position of -1, a position past the end of the list, or a missing host is ignored, so
        // nothing is thrown.
        if (pos == -1 || layout.ratioItems.size() <= pos || layout.puzzleFreeListener == null) {
            return;
        }

        final String ratio = layout.ratioItems.get(pos).name;

        ((PuzzleModelHost) layout.puzzleFreeListener).onRatioUpdate(ratio);

    }

}
