/*
 * Shows the fragment's loading dialog, creating it on first use, then starts StickerRestoreTask on
 * a new thread so the restore runs off the calling thread.
 */
package app.collage.module.main.ui.puzzle;
import app.main.editor.puzzle.ui.handlers.StickerRestoreTask;

import app.ui.listeners.LoadingDialog;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

public final class FreeInitRunnable implements Runnable {

    public final PuzzleFreeFragment fragment;

    public FreeInitRunnable(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void run() {
        PuzzleFreeFragment puzzleFreeFragment = fragment;
        if (puzzleFreeFragment.editor == null) {
            puzzleFreeFragment.editor = new LoadingDialog(puzzleFreeFragment.getContext());
        }
        fragment.editor.show();
        // The dialog is shown before the thread starts, so it is already visible while the task
        // runs.
        new Thread(new StickerRestoreTask(fragment)).start();
    }

}
