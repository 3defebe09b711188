/*
 * Holds a PuzzleModelLayout as an item-click listener for PuzzleLayoutAdapter; the interface
 * declares no methods, so this adds nothing beyond the stored reference.
 */
package app.puzzle.ui.view.background;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

public final class ModelLayoutItemListener implements PuzzleLayoutAdapter.ItemClickListener {

    public final PuzzleModelLayout layout;

    public ModelLayoutItemListener(PuzzleModelLayout puzzleModelLayout) {
        this.layout = puzzleModelLayout;
    }
}
