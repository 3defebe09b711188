/*
 * Reads the image container's measured width and height into the PuzzleModelFragment, sets mode
 * and stickerIndex from that width, and then constrains the container to a square. Before layout,
 * both sizes read as 0.
 */
package app.main.editor.puzzle.ui.handlers;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public final class ImageLayoutRunnable implements Runnable {
    public final PuzzleModelFragment fragment;

    public ImageLayoutRunnable(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void run() {
        this.fragment.pendingCount = this.fragment.binding.rlImageContainer.getWidth();
        this.fragment.count = this.fragment.binding.rlImageContainer.getHeight();
        float width = this.fragment.pendingCount;
        this.fragment.mode = (int) (1920.0f / width * width);
        // After this runs, stickerIndex always equals mode.
        this.fragment.stickerIndex = this.fragment.mode;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.fragment.binding.rlImageContainer.getLayoutParams();
        // "h,1:1" makes ConstraintLayout derive the height from the width, which gives a square
        // container.
        layoutParams.dimensionRatio = "h,1:1";
        this.fragment.binding.rlImageContainer.setLayoutParams(layoutParams);
    }
}
