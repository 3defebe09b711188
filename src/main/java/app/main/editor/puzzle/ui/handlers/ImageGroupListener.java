/*
 * Registers a PuzzleFreeFragment as the image group's none-selected listener; it overrides nothing
 * and only carries the fragment reference.
 */
package app.main.editor.puzzle.ui.handlers;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;

public final class ImageGroupListener implements StickerImageGroupLayout.ImageNoneSelectedListener {
    public final PuzzleFreeFragment fragment;

    public ImageGroupListener(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

}
