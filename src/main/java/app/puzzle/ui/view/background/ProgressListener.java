/*
 * Mirrors radian slider progress into the radianValue label and, through the PuzzleModelHost, into
 * the puzzle view's piece radian.
 */
package app.puzzle.ui.view.background;

import app.main.puzzle.core.ui.editor.PuzzleModelHost;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

public class ProgressListener extends BubbleSeekBar.OnProgressChangedListener {

    public final PuzzleModelLayout layout;

    public ProgressListener(PuzzleModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        layout.binding.radianValue.setText(String.valueOf(progress));
        PuzzleModelLayout.PuzzleFreeListener listener = layout.puzzleFreeListener;
        // Unlike the padding slider, progress is passed unscaled, e.g. 12 gives
        // setPieceRadian(12); with no listener only the label changes.
        if (listener != null) {
            ((PuzzleModelHost) listener).fragment.binding.puzzleView.setPieceRadian(progress);
        }
    }
}
