/*
 * Appends every sticker view added to the image group to the PuzzleModelFragment's stickerViews
 * list, in the order they arrive; nothing here removes entries.
 */
package app.main.editor.puzzle.ui.handlers;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerAddListener implements StickerImageGroupLayout.AddStickerListener {
    public final PuzzleModelFragment fragment;

    public StickerAddListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onStickerAdded(StickerView stickerView) {
        this.fragment.stickerViews.add(stickerView);
    }
}
