/*
 * Selects, by variant, one of seven fixed call sequences built from the inherited splitAt,
 * splitEvenly, splitByIndices and mergeRange helpers. Every argument is a literal: ints,
 * Line.Direction values, and floats written as decimals or constant quotients. The constructor
 * only forwards variant to the superclass, and buildSplits reads it. The calls in a case run top
 * to bottom, each after the previous one returns.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class StagedLayoutB extends SplitLayoutBase {
    public StagedLayoutB(int variant) {
        super(variant);
    }

    @Override
    public int getCellCount() {
        // Returns 7 whatever the variant; the constant equals the number of cases in buildSplits.
        return 7;
    }

    @Override
    public void buildSplits() {
        // Only variants 0 to 6 have a case; any other value makes no helper call.
        switch (variant) {
            case 0 -> {
                splitAt(0, HORIZONTAL, 0.8f);
                splitAt(0, HORIZONTAL, 0.2f);
                splitAt(1, VERTICAL, 0.2f);
                splitAt(2, VERTICAL, 0.75f);
                splitEvenly(4, 5, VERTICAL);
                splitEvenly(3, 3, HORIZONTAL);
                splitEvenly(1, 3, HORIZONTAL);
                splitEvenly(0, 5, VERTICAL);
            }
            case 1 -> {
                splitAt(0, HORIZONTAL, 1f / 3);
                // Variant 1 is just one splitAt followed by one mergeRange.
                mergeRange(1, 3, 3);
            }
            case 2 -> {
                splitAt(0, VERTICAL, 0.5f);
                splitEvenly(1, 4, HORIZONTAL);
                splitEvenly(4, 3, VERTICAL);
                splitAt(3, VERTICAL, 1f / 3);
                splitAt(2, VERTICAL, 2f / 3);
                splitAt(1, VERTICAL, 1f / 3);
                splitAt(0, HORIZONTAL, 0.375f);
                splitAt(5, HORIZONTAL, 0.2857143f);
                splitEvenly(5, 3, VERTICAL);
                mergeRange(10, 1, 1);
            }
            case 3 -> {
                splitAt(0, HORIZONTAL, 0.25f);
                splitAt(1, HORIZONTAL, 2f / 3);
                splitAt(1, VERTICAL, 0.8f);
                splitAt(1, VERTICAL, 0.25f);
                splitEvenly(4, 5, VERTICAL);
                splitByIndices(new int[]{4, 3, 1}, HORIZONTAL, 0.5f);
                splitEvenly(0, 5, VERTICAL);
                // 0.6666667f is the same float value that 2f / 3 yields in the other cases.
                splitAt(6, VERTICAL, 0.6666667f);
            }
            case 4 -> {
                splitEvenly(0, 3, HORIZONTAL);
                splitEvenly(2, 5, VERTICAL);
                splitByIndices(new int[]{1, 0}, VERTICAL, 0.80f);
                splitAt(0, VERTICAL, 0.75f);
                splitAt(0, VERTICAL, 1f / 3);
                splitAt(4, VERTICAL, 0.5f);
                splitAt(4, VERTICAL, 0.5f);
                // splitByIndices gets a single direction and ratio alongside the four-entry index
                // array.
                splitByIndices(new int[]{5, 3, 2, 0}, HORIZONTAL, 0.5f);
            }
            // Variant 5 is the longest sequence here: sixteen splitAt calls and no other helper.
            case 5 -> {
                splitAt(0, VERTICAL, 1f / 3);
                // 1f / 6 is about 0.16666667, and 4f / 17 below is about 0.23529412; both fold to
                // float constants at compile time.
                splitAt(1, HORIZONTAL, 1f / 6);
                splitAt(2, HORIZONTAL, 0.32f);
                splitAt(3, HORIZONTAL, 4f / 17);
                splitAt(4, VERTICAL, 0.625f);
                splitAt(4, HORIZONTAL, 4f / 17);
                splitAt(5, HORIZONTAL, 0.5f);
                splitAt(4, VERTICAL, 0.48000002f);
                splitAt(3, VERTICAL, 0.3f);
                splitAt(4, VERTICAL, 2f / 3);
                splitAt(1, VERTICAL, 0.7f);
                splitAt(1, VERTICAL, 0.5f);
                splitAt(0, HORIZONTAL, 2f / 3);
                splitAt(0, HORIZONTAL, 0.59999996f);
                splitAt(0, HORIZONTAL, 0.5f);
                splitAt(5, VERTICAL, 0.5f);
            }
            case 6 -> {
                splitAt(0, HORIZONTAL, 0.45f);
                splitAt(1, VERTICAL, 0.8f);
                splitAt(1, VERTICAL, 0.4f);
                splitAt(1, VERTICAL, 0.6f);
                splitByIndices(new int[]{4, 3, 2, 1}, HORIZONTAL, 2f / 3);
                splitAt(7, VERTICAL, 0.5f);
                splitAt(0, VERTICAL, 0.45f);
                splitAt(1, VERTICAL, 0.5f);
                splitAt(2, HORIZONTAL, 0.5f);
                mergeRange(0, 1, 1);
                splitAt(10, HORIZONTAL, 0.5f);
            }
        }
    }
}
