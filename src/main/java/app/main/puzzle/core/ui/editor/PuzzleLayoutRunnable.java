/*
 * Finishes a model-puzzle image load: run hides the loading indicator, then hands the fragment the
 * same map reference that was passed to the constructor.
 */
package app.main.puzzle.core.ui.editor;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.LinkedHashMap;

public final class PuzzleLayoutRunnable implements Runnable {
    public final PuzzleModelFragment fragment;
    public final LinkedHashMap map;

    public PuzzleLayoutRunnable(PuzzleModelFragment fragment, LinkedHashMap images) {
        this.fragment = fragment;
        this.map = images;
    }

    @Override
    public final void run() {
        fragment.hideLoading();
        fragment.applyPuzzleImages(this.map);
    }
}
