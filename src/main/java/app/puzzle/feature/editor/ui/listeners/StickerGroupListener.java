/*
 * When the sticker group reports that no sticker is selected, calls setAddTextVisible(false) on
 * the fragment. This is the counterpart of StickerListener showing those controls on selection.
 */
package app.puzzle.feature.editor.ui.listeners;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class StickerGroupListener implements StickerGroupLayout.NoneSelectedListener {
    public final PuzzleModelFragment fragment;

    public StickerGroupListener(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoneSelected() {
        fragment.setAddTextVisible(false);
    }
}
