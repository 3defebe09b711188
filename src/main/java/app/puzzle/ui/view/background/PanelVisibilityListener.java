/*
 * Hides the free layout's sub panel while the background picker's secondary list is open and makes
 * it visible again when the list is dismissed.
 */
package app.puzzle.ui.view.background;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public class PanelVisibilityListener implements CommonBackgroundLayout.SecondaryListListener {

    public final PuzzleFreeLayout layout;

    public PanelVisibilityListener(PuzzleFreeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        // GONE rather than INVISIBLE, so the sub panel also gives up its space while the list is
        // shown.
        layout.binding.subPanel.setVisibility(GONE);
    }

    @Override
    public void onDismiss() {
        layout.binding.subPanel.setVisibility(VISIBLE);
    }
}
