/*
 * Picks one of thirteen fixed collage arrangements by the inherited presetIndex and builds it
 * through inherited helpers. applyLayout runs the fixed sequence of setSizes, splitCell,
 * splitRange or splitEvenly calls for the chosen case. getPresetCount reports how many cases
 * exist. Both methods depend only on presetIndex, which the constructor hands to SplitLayoutBase.
 */
package app.collage.split;


public class SplitLayoutPresetOne extends SplitLayoutBase {

    public SplitLayoutPresetOne(int presetIndex) {
        super(presetIndex);
    }

    @Override
    public void applyLayout() {
        // Within a case the calls run in order on the same inherited state, and indices such as 3
        // or 4 in later calls depend on the calls before them, so reordering the steps inside a
        // case can change which cells they target.
        switch (presetIndex) {
            case 0: {
                splitEvenly(0, 1, 2);
                break;
            }
            case 1: {
                splitEvenly(0, 2, 1);
                break;
            }
            case 2: {
                // Cases 2 and 3 mirror each other: the two size arguments swap (2/3 and 1/2 become
                // 1/2 and 2/3) and the orientation flips from VERTICAL to HORIZONTAL, so a change
                // to one usually needs the matching change in the other.
                setSizes(0, 0.6666667f, 0.5f);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                splitCell(2, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 3: {
                setSizes(0, 0.5f, 0.6666667f);
                splitCell(3, Orientation.HORIZONTAL, 0.5f);
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 4: {
                setSizes(0, 0.5f, 1.0f / 3.0f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 5: {
                setSizes(0, 1.0f / 3.0f, 0.5f);
                splitCell(1, Orientation.VERTICAL, 0.5f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 6: {
                // The 0.8 split is followed by splitRange on index 1 with a count of 5, while case
                // 7 instead chains five separate splitCell calls with their own fractions.
                splitCell(0, Orientation.HORIZONTAL, 0.8f);
                splitRange(1, 5, Orientation.VERTICAL);
                break;
            }
            case 7: {
                splitCell(0, Orientation.HORIZONTAL, 0.25f);
                splitCell(1, Orientation.HORIZONTAL, 0.6666667f);
                splitCell(1, Orientation.VERTICAL, 0.25f);
                splitCell(2, Orientation.VERTICAL, 0.6666667f);
                splitCell(4, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 8: {
                setSizes(0, 1.0f / 3.0f, 1.0f / 3.0f);
                splitCell(1, Orientation.VERTICAL, 0.5f);
                splitCell(4, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 9: {
                setSizes(0, 0.6666667f, 1.0f / 3.0f);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 10: {
                setSizes(0, 0.6666667f, 0.6666667f);
                splitCell(2, Orientation.VERTICAL, 0.5f);
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 11: {
                setSizes(0, 1.0f / 3.0f, 0.6666667f);
                splitCell(3, Orientation.HORIZONTAL, 0.5f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 12: {
                setSizes(0, 1.0f / 3.0f, 1.0f / 3.0f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                splitCell(1, Orientation.VERTICAL, 0.5f);
                break;
            }
            // Any index outside 0..12, including a negative one, repeats case 2 call for call, so
            // an out-of-range preset still produces a layout instead of leaving the cells as they
            // were.
            default: {
                setSizes(0, 0.6666667f, 0.5f);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                splitCell(2, Orientation.VERTICAL, 0.5f);
                break;
            }
        }
    }

    /**
     * This must equal the number of case labels, 0 through 12; a case added without raising it is
     * reachable only by an index this count reports as out of range.
     */
    @Override
    public int getPresetCount() {
        return 13;
    }
}
