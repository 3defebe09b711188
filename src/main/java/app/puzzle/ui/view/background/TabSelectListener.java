/*
 * Switches the free layout's option panels when a tab is checked, showing one of the background,
 * ratio and stroke layouts and hiding the other two. The checked index is looked up in tabTitles
 * and the title is compared with string resources, not matched by position. So the titles must
 * equal those resource strings for any panel to change.
 */
package app.puzzle.ui.view.background;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public final class TabSelectListener implements TagFlexboxLayout.OnTagCheckListener {

    public final PuzzleFreeLayout layout;

    public TabSelectListener(PuzzleFreeLayout freeLayout) {
        this.layout = freeLayout;
    }

    @Override
    public final void onCheckChanged(boolean b, int i) {
        PuzzleFreeLayout freeLayout = this.layout;
        // Uncheck events, and titles matching none of the three strings, leave every panel as it
        // was.
        if (b) {
            // i indexes tabTitles directly, so it must lie within that list's bounds.
            String tab = freeLayout.tabTitles.get(i);
            // show only the panel that belongs to the checked tab
            if (freeLayout.context.getResources().getString(R.string.add_tab_background).equals(tab)) {
                freeLayout.binding.backgroundLayout.setVisibility(VISIBLE);
                freeLayout.binding.ratioLayout.setVisibility(GONE);
                freeLayout.binding.strokeLayout.setVisibility(GONE);
            } else if (freeLayout.context.getResources().getString(R.string.add_tab_ratio).equals(tab)) {
                freeLayout.binding.ratioLayout.setVisibility(VISIBLE);
                freeLayout.binding.backgroundLayout.setVisibility(GONE);
                freeLayout.binding.strokeLayout.setVisibility(GONE);
            } else if (freeLayout.context.getResources().getString(R.string.puzzle_free_tab_stroke).equals(tab)) {
                freeLayout.binding.backgroundLayout.setVisibility(GONE);
                freeLayout.binding.ratioLayout.setVisibility(GONE);
                freeLayout.binding.strokeLayout.setVisibility(VISIBLE);
            }
        }
    }
}
