/*
 * Starts rendering the puzzle for saving. It shows the loading dialog, computes an output scale,
 * and hands that scale to PuzzleBitmapRenderTask on a new thread.
 */
package app.main.editor.puzzle.ui.handlers;
import app.editor.collage.module.ui.puzzle.PuzzleBitmapRenderTask;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import app.common.helper.util.AppUtils;

public final class SaveRunnable implements Runnable {
    public final PuzzleModelFragment fragment;

    public SaveRunnable(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void run() {
        this.fragment.showLoadingDialog();
        // The scale is mode divided by the container's on-screen width; for example, mode 1920 and
        // width 960 give 2.0. A width of 0 yields Infinity rather than an exception.
        float mOutWidth = ((float) this.fragment.mode) / ((float) this.fragment.binding.rlImageContainer.getWidth());
        BuglyLog.d(PuzzleModelFragment.TAG, AppUtils.newBuilder("mOutWidth : ").append(this.fragment.mode).toString());
        BuglyLog.d(PuzzleModelFragment.TAG, "rlImageContainer.getWidth : " + this.fragment.binding.rlImageContainer.getWidth());
        BuglyLog.d(PuzzleModelFragment.TAG, "ratio : " + mOutWidth);
        new Thread(new PuzzleBitmapRenderTask(this.fragment, mOutWidth)).start();
    }
}
