/*
 * Posted to the main looper by PuzzleBitmapRenderTask to hide the loading indicator and navigate
 * to destination R.id.q7. Hiding comes first, so it still happens if navigate throws; that
 * exception is caught and dropped.
 */
package app.editor.collage.module.ui.puzzle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public class NavigateToResultTask implements Runnable {
    public final PuzzleModelFragment fragment;

    public NavigateToResultTask(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoading();
        try {
            NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.q7));
        } catch (Exception e) {
        }
    }
}
