/*
 * Records the checked tab index on the template layout and passes the same index to the binding's
 * selectTab.
 */
package app.puzzle.ui.view.background;

import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public final class ModelTabSelectListener implements TagFlexboxLayout.OnTagCheckListener {

    public final PuzzleModelLayout layout;

    public ModelTabSelectListener(PuzzleModelLayout puzzleModelLayout) {
        this.layout = puzzleModelLayout;
    }

    @Override
    public final void onCheckChanged(boolean b, int i) {
        PuzzleModelLayout modelLayout = this.layout;
        // Uncheck events are ignored, so tabIndex keeps the most recently checked tab.
        if (b) {
            modelLayout.tabIndex = i;
            modelLayout.binding.selectTab(i);
        }
    }
}
