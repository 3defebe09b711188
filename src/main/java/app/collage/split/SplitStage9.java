/*
 * Builds one of nine layouts chosen by the constructor index through ordered calls to the base
 * class's split helpers. Variants 0 and 6 issue the same calls with HORIZONTAL and VERTICAL
 * swapped, and so do variants 1 and 5. An index outside 0 to 8 matches no case and adds no splits.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class SplitStage9 extends SplitLayoutBase {
    public SplitStage9(int index) {
        super(index);
    }

    @Override
    public void applySplits() {
        switch (index) {
            case 0:
                addSplit(0, HORIZONTAL, 0.6666667f);
                addSplit(1, VERTICAL, 0.75f);
                addSplit(0, HORIZONTAL, 0.5000f);
                addSplit(1, VERTICAL, 0.4f);
                addRangeSplit(0, 3, VERTICAL);
                break;
            case 1:
                addSplit(0, VERTICAL, 0.5000f);
                addRangeSplit(1, 4, HORIZONTAL);
                addRangeSplit(0, 3, HORIZONTAL);
                break;
            case 2:
                addSplit(0, HORIZONTAL, 0.5000f);
                addGridSplit(1, 1, 2);
                break;
            case 3:
                addSplit(0, HORIZONTAL, 0.6666667f);
                addRangeSplit(1, 3, VERTICAL);
                // Adds a center split on position 0 after the range split, the same helper call
                // that variant 2 of the fallback stage uses on its own.
                addCenterSplit(0, 0.5000f, 0.5000f);
                break;
            case 4:
                addRangeSplit(0, 3, VERTICAL);
                addRangeSplit(2, 3, HORIZONTAL);
                addRangeSplit(0, 3, HORIZONTAL);
                break;
            case 5:
                addSplit(0, HORIZONTAL, 0.5000f);
                addRangeSplit(1, 4, VERTICAL);
                addRangeSplit(0, 3, VERTICAL);
                break;
            case 6:
                addSplit(0, VERTICAL, 0.6666667f);
                addSplit(1, HORIZONTAL, 0.75f);
                addSplit(0, VERTICAL, 0.5000f);
                addSplit(1, HORIZONTAL, 0.4f);
                addRangeSplit(0, 3, HORIZONTAL);
                break;
            case 7:
                // If 0.6666667 is taken of the 0.75 left after the 0.25 cut, it gives 0.5, so the
                // columns come out as 0.25, 0.5 and 0.25. Variant 8 uses the same pair for rows.
                addSplit(0, VERTICAL, 0.25f);
                addSplit(1, VERTICAL, 0.6666667f);
                addSplit(2, HORIZONTAL, 0.5000f);
                addSplit(1, HORIZONTAL, 0.75f);
                addSplit(1, HORIZONTAL, 0.33333334f);
                addSplit(0, HORIZONTAL, 0.5000f);
                break;
            case 8:
                addSplit(0, HORIZONTAL, 0.25f);
                addSplit(1, HORIZONTAL, 0.6666667f);
                addRangeSplit(2, 3, VERTICAL);
                addRangeSplit(0, 3, VERTICAL);
                break;
        }
    }

    // Number of variants handled by applySplits
    @Override
    public int getSplitCount() {
        // Matches case labels 0 to 8, and every other index reaches no case.
        return 9;
    }
}
