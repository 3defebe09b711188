/*
 * Puts a PuzzleFreeFragment's sticker group into its starting state. It stops editing first, then
 * gives stickerImageGroupLayout an ImageGroupListener for its selected-none event and a
 * PuzzleStickerListener for sticker operations, both bound to the same fragment.
 */
package app.editor.collage.module.ui.puzzle;

import app.main.editor.puzzle.ui.handlers.ImageGroupListener;
import app.main.puzzle.core.ui.editor.PuzzleStickerListener;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class FreeFragmentInitTask implements Runnable {
    public final PuzzleFreeFragment fragment;
    public FreeFragmentInitTask(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        fragment.stopEditing();
        fragment.binding.stickerImageGroupLayout.setmSelectedNoneListener(new ImageGroupListener(fragment));
        fragment.binding.stickerImageGroupLayout.setOnStickerOperateListener(new PuzzleStickerListener(fragment));
    }
}
