/*
 * Reads the measured size of the fragment's contentView and stores the width in fragment.pageIndex
 * and the height in fragment.currentIndex. It passes both to computeOutputSize and logs them with
 * BuglyLog. It has to run after contentView is laid out, because getWidth and getHeight return 0
 * before that.
 */
package app.editor.collage.module.ui.puzzle;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.tencent.bugly.crashreport.BuglyLog;

import app.common.helper.util.AppUtils;

public final class MeasureSizeTask implements Runnable {

    public final PuzzleFreeFragment fragment;

    public MeasureSizeTask(PuzzleFreeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void run() {

        PuzzleFreeFragment fragment = this.fragment;
        int fullWidth = fragment.binding.contentView.getWidth();
        int fullHeight = fragment.binding.contentView.getHeight();
        fragment.pageIndex = fullWidth;
        fragment.currentIndex = fullHeight;
        fragment.computeOutputSize(fullWidth, fullHeight);

        // This logs the stored fields rather than the locals; both hold the same values.
        BuglyLog.d(com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment.TAG,
                AppUtils.newBuilder("fullWidth : ")
                        .append(fragment.pageIndex)
                        .toString());
        BuglyLog.d(com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment.TAG,
                "fullHeight : " + fragment.currentIndex);
    }
}
