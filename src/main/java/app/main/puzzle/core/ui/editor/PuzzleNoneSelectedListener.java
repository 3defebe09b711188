/*
 * Hides the free-puzzle edit panel by calling setEditPanelVisible(false) whenever the sticker
 * group reports that no sticker is selected.
 */
package app.main.puzzle.core.ui.editor;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class PuzzleNoneSelectedListener implements StickerGroupLayout.NoneSelectedListener {
    public final PuzzleFreeFragment fragment;

    public PuzzleNoneSelectedListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoneSelected() {
        fragment.setEditPanelVisible(false);
    }
}
