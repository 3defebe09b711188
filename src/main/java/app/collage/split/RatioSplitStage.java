/*
 * Applies one of six single-line splits chosen by the constructor index. Variants 1, 2, 4 and 5
 * use fixed ratios near 2/3 or 1/3. The other variants read the public ratio field at the moment
 * applySplits runs.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class RatioSplitStage extends SplitLayoutBase {
    // Ratio used by variants 0, 3 and any index past the last variant
    public float ratio = 0.5f;

    public RatioSplitStage(int index) {
        super(index);
    }

    @Override
    public void applySplits() {
        switch (index) {
            case 0:
                addSplit(0, VERTICAL, ratio);
                break;
            case 1:
                addSplit(0, HORIZONTAL, 0.6666667f);
                break;
            case 2:
                addSplit(0, HORIZONTAL, 0.33333334f);
                break;
            case 3:
                addSplit(0, HORIZONTAL, ratio);
                break;
            case 4:
                addSplit(0, VERTICAL, 0.33333334f);
                break;
            case 5:
                addSplit(0, VERTICAL, 0.6666667f);
                break;
            // Same call as variant 3, so an out-of-range or negative index still yields a
            // horizontal split at ratio.
            default:
                addSplit(0, HORIZONTAL, ratio);
                break;
        }
    }

    @Override
    public int getSplitCount() { return 6; }
}
