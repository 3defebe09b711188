/*
 * Reacts to aspect-ratio changes from the model puzzle layout by resizing the fragment's puzzle
 * container. RectUtil.parseRatio turns the ratio string and the container's current width into a
 * width and height. RectUtil.fitContainer then combines those with the fragment's pendingCount and
 * count. The fitted rectangle sets the on-screen layout size and two output dimensions stored on
 * the fragment.
 */
package app.main.puzzle.core.ui.editor;

import android.graphics.RectF;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.helper.util.AppUtils;
import app.assetcache.RectUtil;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.tencent.bugly.crashreport.BuglyLog;

public class PuzzleModelHost implements PuzzleModelLayout.PuzzleFreeListener {
    public final PuzzleModelFragment fragment;

    public PuzzleModelHost(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resizes the puzzle container to the new aspect ratio, starting from the container's current
     * width.
     */
    @Override
    public void onRatioUpdate(String ratio) {
        String TAG = PuzzleModelFragment.TAG;
        BuglyLog.d(TAG, "ratioUpdate : " + ratio);
        int[] wh = RectUtil.parseRatio(ratio, fragment.binding.puzzleContainer.getWidth());
        BuglyLog.d(TAG, AppUtils.newBuilder("w : ").append(wh[0]).append(" h : ").append(wh[1]).toString());
        RectF containerRect = RectUtil.fitContainer(fragment.pendingCount, fragment.count, wh[0], wh[1]);
        BuglyLog.d(TAG, AppUtils.newBuilder("containerRect : w : ").append(containerRect.width()).append(" h : ").append(containerRect.height()).toString());
        // Adding 0.5 before the int cast rounds non-negative sizes to the nearest pixel: 1079.6
        // becomes 1080 and 719.4 becomes 719.
        int w = (int) (containerRect.width() + 0.5f);
        int h = (int) (containerRect.height() + 0.5f);

        // Output size is scaled to a width of 1920 px
        float scale = 1920/ (float) w;
        // With w = 1080 and h = 1440, scale is about 1.78, so mode is about 1920 and stickerIndex
        // about 2560; if w is 0, mode becomes 0 and any positive h gives Integer.MAX_VALUE.
        fragment.mode = (int)(scale * w);
        fragment.stickerIndex = (int)(scale * h);

        // The cast requires the puzzle container to sit inside a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragment.binding.puzzleContainer.getLayoutParams();
        params.width = w;
        params.height = h;
        fragment.binding.puzzleContainer.setLayoutParams(params);
    }
}
