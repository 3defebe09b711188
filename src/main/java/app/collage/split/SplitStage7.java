/*
 * Builds one of seven layouts chosen by the constructor index, each as a fixed sequence of calls
 * to the base class's split, range and grid helpers. Calls within a case run in the listed order,
 * so reordering them changes what the base class receives. There is no default branch, so an index
 * outside 0 to 6 adds no splits.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class SplitStage7 extends SplitLayoutBase {
    public SplitStage7(int index) {
        super(index);
    }

    @Override
    public void applySplits() {
        switch (index) {
            case 0:
                addRangeSplit(0, 2, HORIZONTAL);
                addSplit(0, VERTICAL, 0.5000f);
                addGridSplit(2, 1, 3);
                break;
            case 1:
                addSplit(0, HORIZONTAL, 0.75f);
                addSplit(0, HORIZONTAL, 0.33333334f);
                addRangeSplit(0, 3, VERTICAL);
                addRangeSplit(4, 3, VERTICAL);
                addRangeSplit(3, 3, VERTICAL);
                addRangeSplit(4, 2, HORIZONTAL);
                break;
            case 2:
                addRangeSplit(0, 2, VERTICAL);
                addSplit(0, HORIZONTAL, 0.5000f);
                addGridSplit(1, 3, 1);
                break;
            case 3:
                addRangeSplit(0, 3, HORIZONTAL);
                // The three 0.6666667 splits target positions 0, 2 and 4, and the later 0.5 splits
                // use positions 3, 5 and 7. Each of these calls therefore depends on the calls
                // above it in this case.
                addSplit(0, VERTICAL, 0.6666667f);
                addSplit(2, VERTICAL, 0.6666667f);
                addSplit(4, VERTICAL, 0.6666667f);
                addSplit(3, VERTICAL, 0.5000f);
                addSplit(5, VERTICAL, 0.5000f);
                addSplit(5, HORIZONTAL, 0.5000f);
                addSplit(7, HORIZONTAL, 0.5000f);
                break;
            case 4:
                addRangeSplit(0, 4, HORIZONTAL);
                addRangeSplit(1, 3, VERTICAL);
                addRangeSplit(4, 3, VERTICAL);
                addSplit(0, VERTICAL, 0.33333334f);
                addSplit(8, VERTICAL, 0.6666667f);
                break;
            case 5:
                // 0.5714286 is 4/7 to float precision. Taken of the 0.7 left after a 0.3 cut, 4/7
                // gives 0.4, so the pair yields pieces of 0.3, 0.4 and 0.3.
                addSplit(0, VERTICAL, 0.3f);
                addSplit(1, VERTICAL, 0.5714286f);
                addSplit(0, HORIZONTAL, 0.3f);
                addSplit(1, HORIZONTAL, 0.3f);
                addSplit(2, HORIZONTAL, 0.3f);
                addSplit(3, HORIZONTAL, 0.5714286f);
                addSplit(4, HORIZONTAL, 0.5714286f);
                addSplit(5, HORIZONTAL, 0.5714286f);
                addSplit(4, VERTICAL, 0.5000f);
                break;
            case 6:
                // Reuses the 0.3 and 4/7 pairing from variant 5, this time horizontally first.
                addSplit(0, HORIZONTAL, 0.3f);
                addSplit(1, HORIZONTAL, 0.5714286f);
                addSplit(0, VERTICAL, 0.5000f);
                addSplit(3, VERTICAL, 0.5000f);
                addGridSplit(2, 1, 2);
                break;
        }
    }

    // Number of variants handled by applySplits
    @Override
    public int getSplitCount() {
        // Matches case labels 0 to 6, so any index at or above this value reaches no case.
        return 7;
    }
}
