/*
 * Mirrors padding slider progress into the paddingValue label and, through the PuzzleModelHost,
 * into the puzzle view's piece padding.
 */
package app.puzzle.ui.view.background;

import app.main.puzzle.core.ui.editor.PuzzleModelHost;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;

public class PiecePaddingSeekListener extends BubbleSeekBar.OnProgressChangedListener {

    public final PuzzleModelLayout layout;

    public PiecePaddingSeekListener(PuzzleModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        layout.binding.paddingValue.setText(String.valueOf(progress));
        PuzzleModelLayout.PuzzleFreeListener listener = layout.puzzleFreeListener;
        // The label updates even with no listener; padding is progress scaled by 0.4, so progress
        // 50 sets a piece padding of 20.0f.
        if (listener != null) {
            ((PuzzleModelHost) listener).fragment.binding.puzzleView.setPiecePadding(progress * 0.4f);
        }
    }
}
