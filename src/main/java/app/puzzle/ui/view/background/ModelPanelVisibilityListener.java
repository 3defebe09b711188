/*
 * Hides the template layout's sub panel while the background picker's secondary list is shown and
 * makes it visible again when that list is dismissed; GONE also frees the panel's space meanwhile.
 */
package app.puzzle.ui.view.background;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

public class ModelPanelVisibilityListener implements CommonBackgroundLayout.SecondaryListListener {

    public final PuzzleModelLayout layout;

    public ModelPanelVisibilityListener(PuzzleModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShow() {
        layout.binding.subPanel.setVisibility(GONE);
    }

    @Override
    public void onDismiss() {
        layout.binding.subPanel.setVisibility(VISIBLE);
    }
}
