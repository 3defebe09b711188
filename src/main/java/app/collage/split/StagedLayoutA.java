/*
 * Selects, by variant, one of six fixed sequences of calls to the inherited splitAt, splitEvenly,
 * splitByIndices and mergeRange helpers. Every argument is a literal int, a Line.Direction value
 * or a float. buildSplits is the only member here that reads variant, and getCellCount returns a
 * constant. Each layout is literal data, so changing one means editing its case.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class StagedLayoutA extends SplitLayoutBase {
    public StagedLayoutA(int variant) {
        super(variant);
    }

    @Override
    public int getCellCount() {
        // Fixed at 6 for every variant; this equals the number of cases buildSplits handles.
        return 6;
    }

    @Override
    public void buildSplits() {
        // Arrow cases never fall through, so one sequence runs per call; a variant outside 0 to 5
        // matches no case and calls no helper.
        switch (variant) {
            case 0 -> {
                splitAt(0, HORIZONTAL, 0.5f);
                splitAt(0, VERTICAL, 0.5f);
                mergeRange(2, 1, 4);
                splitAt(1, VERTICAL, 0.6f);
                splitEvenly(2, 3, HORIZONTAL);
                // The f suffix makes 1f / 3 float division, about 0.33333334; 1 / 3 would be
                // integer division and give 0.
                splitAt(1, HORIZONTAL, 1f / 3);
            }
            case 1 -> {
                splitAt(0, HORIZONTAL, 0.4f);
                splitAt(1, HORIZONTAL, 2f / 3);
                splitEvenly(2, 5, VERTICAL);
                splitAt(1, VERTICAL, 0.8f);
                splitAt(1, VERTICAL, 0.5f);
                splitAt(3, HORIZONTAL, 0.5f);
                splitAt(0, VERTICAL, 0.25f);
                mergeRange(1, 1, 2);
            }
            case 2 -> {
                splitAt(0, VERTICAL, 0.7f);
                splitAt(0, VERTICAL, 0.25f);
                splitByIndices(new int[]{2, 1, 0}, HORIZONTAL, 0.75f);
                splitByIndices(new int[]{2, 1, 0}, HORIZONTAL, 1f / 3);
                splitByIndices(new int[]{5, 3}, HORIZONTAL, 0.4f);
                splitAt(1, VERTICAL, 0.625f);
                splitAt(10, VERTICAL, 0.575f);
                splitByIndices(new int[]{11, 9, 1}, HORIZONTAL, 0.5f);

            }
            case 3 -> {
                splitAt(0, HORIZONTAL, 0.25f);
                splitAt(1, HORIZONTAL, 2f / 3);
                splitAt(1, VERTICAL, 0.75f);
                splitAt(1, VERTICAL, 1f / 3);
                splitAt(4, VERTICAL, 0.75f);
                mergeRange(4, 1, 2);
                splitAt(3, HORIZONTAL, 0.5f);
                splitAt(1, HORIZONTAL, 0.5f);
                splitEvenly(0, 4, VERTICAL);
            }
            case 4 -> {
                // This variant is a single mergeRange call with no splits.
                mergeRange(0, 3, 3);
            }
            case 5 -> {
                splitEvenly(0, 4, HORIZONTAL);
                splitAt(3, VERTICAL, 0.8f);
                splitAt(3, VERTICAL, 0.25f);
                splitAt(4, VERTICAL, 0.5f);
                splitAt(2, VERTICAL, 0.78000003f);
                splitAt(2, VERTICAL, 0.7692307f);
                splitAt(2, VERTICAL, 8f / 15);
                splitAt(2, VERTICAL, 7f / 16);
                // 21f / 25 is 0.84, a compile-time float constant like the other quotients in this
                // case.
                splitAt(1, VERTICAL, 21f / 25);
                splitAt(1, VERTICAL, 0.8095239f);
                splitAt(1, VERTICAL, 0.5f);
                splitAt(0, VERTICAL, 0.6333333f);
                splitAt(0, VERTICAL, 8f / 19);

            }
        }
    }
}
