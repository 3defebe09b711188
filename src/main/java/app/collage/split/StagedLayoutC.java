/*
 * Picks, by variant, one of seven fixed sequences of calls to the inherited splitAt, splitEvenly,
 * splitByIndices and mergeRange helpers. The sequences are all literal: ints, Line.Direction
 * values and float fractions. buildSplits is where variant is read, and getCellCount ignores it.
 * The sequences range from four calls in variant 0 to ten in variant 4.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class StagedLayoutC extends SplitLayoutBase {
    public StagedLayoutC(int variant) {
        super(variant);
    }

    @Override
    public int getCellCount() {
        // Returns 7 for every variant, matching the seven cases in buildSplits.
        return 7;
    }

    @Override
    public void buildSplits() {
        // Arrow cases do not fall through; variants other than 0 to 6 make no helper call.
        switch (variant) {
            case 0 -> {
                // 1f / 3 is float division, about 0.33333334; without the f it would be integer
                // division yielding 0.
                splitAt(0, HORIZONTAL, 1f / 3);
                mergeRange(1, 2, 4);
                splitAt(0, VERTICAL, 0.8f);
                splitAt(0, VERTICAL, 0.25f);
            }
            case 1 -> {
                splitAt(0, HORIZONTAL, 2f / 3);
                splitAt(1, VERTICAL, 0.4f);
                splitAt(1, VERTICAL, 0.5f);
                mergeRange(0, 2, 4);
            }
            case 2 -> {
                splitAt(0, HORIZONTAL, 2f / 3);
                splitAt(0, VERTICAL, 0.2f);
                splitEvenly(2, 5, VERTICAL);
                splitAt(1, HORIZONTAL, 1f / 3);
                splitAt(2, VERTICAL, 0.75f);
                splitAt(2, VERTICAL, 1f / 3);
                splitEvenly(1, 4, VERTICAL);
                splitEvenly(0, 4, HORIZONTAL);
                // The index array here has two entries, 15 and 14, which share one direction and
                // the ratio 0.5f.
                splitByIndices(new int[]{15, 14}, HORIZONTAL, 0.5f);
            }
            case 3 -> {
                splitAt(0, HORIZONTAL, 2f / 3);
                splitEvenly(1, 4, VERTICAL);
                splitByIndices(new int[]{2, 1}, HORIZONTAL, 0.5f);
                mergeRange(0, 2, 3);
            }
            case 4 -> {
                splitEvenly(0, 3, VERTICAL);
                splitByIndices(new int[]{2, 0}, HORIZONTAL, 0.75f);
                splitAt(1, HORIZONTAL, 0.8f);
                splitByIndices(new int[]{2, 0}, HORIZONTAL, 1f / 3);
                splitAt(1, HORIZONTAL, 0.25f);
                splitAt(5, HORIZONTAL, 2f / 3);
                splitByIndices(new int[]{8, 6, 5}, VERTICAL, 0.5f);
                splitAt(3, HORIZONTAL, 0.5f);
                splitAt(4, HORIZONTAL, 1f / 3);
                splitByIndices(new int[]{11, 7, 4}, VERTICAL, 0.5f);
            }
            case 5 -> {
                splitAt(0, VERTICAL, 0.75f);
                splitAt(0, HORIZONTAL, 0.425f);
                splitByIndices(new int[]{2, 0}, VERTICAL, 0.45f);
                splitEvenly(2, 5, HORIZONTAL);
                splitByIndices(new int[]{6, 5}, HORIZONTAL, 0.6f);
                splitAt(1, HORIZONTAL, 0.6f);
                // The same vertical 0.5f split is requested for the four listed indices in one
                // call.
                splitByIndices(new int[]{10, 9, 4, 1}, VERTICAL, 0.5f);
                splitAt(0, VERTICAL, 0.5f);
                splitAt(0, HORIZONTAL, 0.5f);
            }
            case 6 -> {
                // 0.625f is exactly 5/8 as a binary float, unlike 0.425f or 0.45f in case 5.
                splitAt(0, HORIZONTAL, 0.625f);
                mergeRange(1, 1, 3);
                splitAt(0, HORIZONTAL, 0.5f);
                splitEvenly(1, 3, VERTICAL);
                splitByIndices(new int[]{3, 1}, HORIZONTAL, 0.5f);
                splitAt(0, VERTICAL, 2f / 3);
                splitAt(1, VERTICAL, 0.5f);
                splitEvenly(0, 3, VERTICAL);
            }
        }
    }
}
