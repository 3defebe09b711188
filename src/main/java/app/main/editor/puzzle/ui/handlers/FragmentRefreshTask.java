/*
 * Runnable that hides the PuzzleModelFragment's loading indicator when run, so it can be posted to
 * end a loading phase.
 */
package app.main.editor.puzzle.ui.handlers;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public class FragmentRefreshTask implements Runnable {
    public final PuzzleModelFragment fragment;

    public FragmentRefreshTask(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void run() {
        this.fragment.hideLoading();
    }
}
