/*
 * Resizes the free puzzle when a ratio is picked from the free layout's list. The crop-launcher
 * label is first mapped to "3:6". The free ratio takes the fragment's pageIndex and currentIndex
 * as width and height. Any other ratio is parsed with RectUtil against the container width and
 * then fitted into those same bounds. The final size goes both to resizePuzzle and to the
 * container's layout params, so the puzzle and its container stay equal.
 */
package app.puzzle.ui.view.listener;

import app.common.helper.util.AppUtils;
import app.main.editor.puzzle.ui.handlers.FreeLayoutHost;
import app.assetcache.RectUtil;

import android.graphics.RectF;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.Objects;

public final class RatioChangeListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final PuzzleFreeLayout puzzleLayout;

    public RatioChangeListener(PuzzleFreeLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
    }

    @Override
    public final void onItemSelected(int pos) {
        PuzzleFreeLayout layout = this.puzzleLayout;

        Objects.requireNonNull(layout);
        int[] outputSize;
        ConstraintLayout.LayoutParams layoutParams;
        // A position of -1, a position out of range, or a missing host returns before any
        // resizing.
        if (pos == -1 || layout.ratioItems.size() <= pos || layout.puzzleFreeListener == null) {
            return;
        }

        String ratio = layout.ratioItems.get(pos).name;
        // The label is compared as localized resource text, so it must match the string resource
        // exactly.
        if (layout.getResources().getString(com.rennelia.imagelibrary.R.string.edit_crop_launcher).equals(ratio)) {
            ratio = "3:6";
        }

        FreeLayoutHost freeLayoutHost = (FreeLayoutHost) layout.puzzleFreeListener;
        String tag = PuzzleFreeFragment.TAG;
        BuglyLog.d(tag, "ratioUpdate : " + ratio);
        int width;
        int height;
        if (freeLayoutHost.fragment.getString(R.string.ratio_free).equals(ratio)) {
            // Free ratio keeps the whole container size
            PuzzleFreeFragment fragment = freeLayoutHost.fragment;
            width = fragment.pageIndex;
            height = fragment.currentIndex;
        } else {
            // The result is read as a two-element array, with width at index 0 and height at index
            // 1.
            outputSize = RectUtil.parseRatio(ratio, freeLayoutHost.fragment.binding.container.getWidth());
            BuglyLog.d(tag,
                    AppUtils.newBuilder("w : ").append(outputSize[0]).append(" h : ")
                    .append(outputSize[1]).toString());
            PuzzleFreeFragment fragment = freeLayoutHost.fragment;
            // The parsed ratio size is fitted into the bounds held in pageIndex and currentIndex.
            RectF containerRect = RectUtil.fitContainer(fragment.pageIndex, fragment.currentIndex, outputSize[0], outputSize[1]);
            BuglyLog.d(tag,
                    AppUtils.newBuilder("containerRect : w : ").append(containerRect.width())
                    .append(" h : ").append(containerRect.height()).toString());
            // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes; for
            // example, 719.6 becomes 720 rather than 719.
            width = (int) (containerRect.width() + 0.5F);
            height = (int) (containerRect.height() + 0.5F);
        }
        freeLayoutHost.fragment.resizePuzzle(width, height);
        // The cast needs the container's parent to be a ConstraintLayout. The params are set back
        // so the new size triggers a relayout.
        layoutParams = (ConstraintLayout.LayoutParams) freeLayoutHost.fragment.binding.container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        freeLayoutHost.fragment.binding.container.setLayoutParams(layoutParams);
    }

}
