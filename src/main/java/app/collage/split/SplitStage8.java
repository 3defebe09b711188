/*
 * Builds one of eight layouts from the constructor index by issuing an ordered series of single,
 * grouped, range and grid splits to the base class. Several variants open with a horizontal pair
 * whose ratios combine into bands, then refine single positions. An index outside 0 to 7 matches
 * no case and adds nothing.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class SplitStage8 extends SplitLayoutBase {
    public SplitStage8(int index) {
        super(index);
    }

    @Override
    public void applySplits() {
        switch (index) {
            case 0:
                // Two thirds of the 0.75 left after the 0.25 cut is 0.5, so this pair gives bands
                // of 0.25, 0.5 and 0.25.
                addSplit(0, HORIZONTAL, 0.2500f);
                addSplit(1, HORIZONTAL, 0.6666667f);
                addSplit(2, VERTICAL, 0.8f);
                addSplit(2, VERTICAL, 0.2500f);
                addSplit(3, VERTICAL, 0.33333334f);
                // Every position array passed to addSplitGroup in this class lists positions from
                // highest to lowest, as here with 1 then 0.
                addSplitGroup(new int[]{1, 0}, VERTICAL, 0.2500f);
                addSplit(3, VERTICAL, 0.6666667f);
                addSplit(4, HORIZONTAL, 0.5000f);
                addSplit(3, HORIZONTAL, 0.4250f);
                addSplit(3, VERTICAL, 0.3750f);
                addSplit(6, VERTICAL, 0.6250f);
                addSplit(1, VERTICAL, 0.5000f);
                break;
            case 1:
                // 0.24000001 is 0.24 in float. 0.68421054 is 13/19, and 13/19 of the remaining
                // 0.76 is 0.52, so the bands come out as 0.24, 0.52 and 0.24.
                addSplit(0, HORIZONTAL, 0.24000001f);
                addSplit(1, HORIZONTAL, 0.68421054f);
                addSplitGroup(new int[]{2, 1, 0}, VERTICAL, 0.16666667f);
                addSplitGroup(new int[]{5, 3, 1}, VERTICAL, 0.8f);
                addSplitGroup(new int[]{7, 1}, VERTICAL, 0.5f);
                addSplit(7, HORIZONTAL, 0.5f);
                addSplitGroup(new int[]{3, 2}, HORIZONTAL, 0.5f);
                break;
            case 2:
                addSplit(0, HORIZONTAL, 0.24000001f);
                // Starts with the same 0.24 cut as variant 1. Here 0.39473686 is 15/38, and 15/38
                // of 0.76 is 0.3, giving bands of 0.24, 0.3 and 0.46.
                addSplit(1, HORIZONTAL, 0.39473686f);
                addSplit(2, VERTICAL, 0.2f);
                addSplit(3, VERTICAL, 0.5f);
                addSplitGroup(new int[]{4, 3}, HORIZONTAL, 0.625f);
                addSplit(2, HORIZONTAL, 0.375f);
                addSplit(1, VERTICAL, 0.7f);
                addSplit(1, VERTICAL, 0.42857143f);
                addSplit(2, HORIZONTAL, 0.5f);
                addSplit(2, VERTICAL, 0.5f);
                addSplit(0, VERTICAL, 0.8f);
                addSplit(0, VERTICAL, 0.5f);
                break;
            case 3:
                addSplit(0, HORIZONTAL, 0.44f);
                addSplit(1, HORIZONTAL, 0.6f);
                addSplitGroup(new int[]{2, 1}, VERTICAL, 0.33333334f);
                addRangeSplit(4, 3, VERTICAL);
                addSplit(2, VERTICAL, 0.6f);
                addSplit(3, HORIZONTAL, 0.5000f);
                addRangeSplit(0, 4, VERTICAL);
                addSplitGroup(new int[]{3, 1}, HORIZONTAL, 0.5f);
                break;
            case 4:
                // The longest variant, with thirteen calls that split each of positions 0 to 5 at
                // least once. It ends with three horizontal splits on position 0 at 2/3, 0.5 and
                // 0.6.
                addSplit(0, VERTICAL, 0.33333334f);
                addSplit(1, HORIZONTAL, 0.16666667f);
                addSplit(2, HORIZONTAL, 0.33333334f);
                addSplit(3, HORIZONTAL, 0.4f);
                addSplit(4, VERTICAL, 0.6f);
                addSplit(5, HORIZONTAL, 0.5000f);
                addSplit(4, HORIZONTAL, 0.3f);
                addSplit(4, VERTICAL, 0.5f);
                addSplit(3, VERTICAL, 0.3f);
                addSplit(1, VERTICAL, 0.3f);
                addSplit(0, HORIZONTAL, 0.6666667f);
                addSplit(0, HORIZONTAL, 0.5f);
                addSplit(0, HORIZONTAL, 0.6f);
                break;
            case 5:
                // 0.16666667 is 1/6 to float precision.
                addSplit(0, HORIZONTAL, 0.16666667f);
                addSplitGroup(new int[]{1, 0}, VERTICAL, 0.33333334f);
                addSplit(3, HORIZONTAL, 0.33333334f);
                addSplit(3, VERTICAL, 0.6666667f);
                addSplit(4, HORIZONTAL, 0.5000f);
                addSplit(6, VERTICAL, 0.4f);
                addSplit(7, HORIZONTAL, 0.4f);
                addSplit(7, VERTICAL, 0.65f);
                addSplit(6, HORIZONTAL, 0.75f);
                addSplit(2, HORIZONTAL, 0.72f);
                addSplit(2, HORIZONTAL, 0.375f);
                addSplit(1, VERTICAL, 0.33333334f);
                break;
            case 6:
                addSplit(0, VERTICAL, 0.5000f);
                addSplit(0, HORIZONTAL, 0.6f);
                addGridSplit(2, 1, 1);
                addSplit(0, HORIZONTAL, 0.6666667f);
                addGridSplit(1, 3, 1);
                break;
            case 7:
                addSplit(0, HORIZONTAL, 0.25f);
                addRangeSplit(1, 3, VERTICAL);
                addSplit(3, HORIZONTAL, 0.5000f);
                addSplit(4, VERTICAL, 0.5000f);
                addSplit(3, HORIZONTAL, 0.5000f);
                addSplit(2, HORIZONTAL, 0.8f);
                addSplit(2, HORIZONTAL, 0.75f);
                addRangeSplit(1, 3, HORIZONTAL);
                // 0.65 of 0.8 is 0.52, and 0.3846154 (5/13) of 0.52 is 0.2. If each ratio is taken
                // of the piece left at position 0, the vertical lines land at 0.2, 0.52 and 0.8 of
                // the whole.
                addSplit(0, VERTICAL, 0.8f);
                addSplit(0, VERTICAL, 0.65f);
                addSplit(0, VERTICAL, 0.3846154f);
                break;
        }
    }

    // Number of variants handled by applySplits
    @Override
    public int getSplitCount() {
        // Matches case labels 0 to 7, so an index of 8 or more, or below 0, reaches no case.
        return 8;
    }
}
