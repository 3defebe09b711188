/*
 * Adds each sticker view that the image sticker layout reports as added to the fragment's
 * stickerViews collection, letting the fragment track the image stickers placed on the free
 * layout.
 */
package app.collage.module.main.ui.puzzle;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerAddCallback implements StickerImageGroupLayout.AddStickerListener {

    public final PuzzleFreeFragment fragment;

    public StickerAddCallback(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void onStickerAdded(StickerView stickerView) {
        fragment.stickerViews.add(stickerView);
    }

}
