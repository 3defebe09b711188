/*
 * Picks one of seventeen simpler collage arrangements by the inherited presetIndex and builds it
 * with short sequences of setSizes, splitCell, splitRange and splitBorder calls on
 * SplitLayoutBase. Most cases use two or three calls whose later indices depend on the earlier
 * ones. getPresetCount reports how many cases exist. An index past the last case falls back to the
 * same five-way horizontal range as case 14.
 */
package app.collage.split;


public class SplitLayoutPresetTwo extends SplitLayoutBase {

    public SplitLayoutPresetTwo(int presetIndex) {
        super(presetIndex);
    }

    @Override
    public void applyLayout() {
        switch (presetIndex) {
            case 0: {
                // Cases 0, 12, 13 and 15 share one pattern: setSizes on cell 0 with thirds or
                // two-thirds, then a single 0.5 splitCell. Only the target index and the two size
                // fractions differ between them.
                setSizes(0, 1.0f / 3.0f, 0.6666667f);
                splitCell(3, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 1: {
                splitRange(0, 5, Orientation.VERTICAL);
                break;
            }
            case 2: {
                // Cases 2 through 5 each make one 0.4 or 0.6 split, one three-way splitRange and
                // one 0.5 split. They differ in orientation and in whether index 0, 1, 2 or 3 is
                // targeted at each step.
                splitCell(0, Orientation.HORIZONTAL, 0.4f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                splitRange(2, 3, Orientation.VERTICAL);
                break;
            }
            case 3: {
                splitCell(0, Orientation.HORIZONTAL, 0.6f);
                splitRange(0, 3, Orientation.VERTICAL);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 4: {
                splitCell(0, Orientation.VERTICAL, 0.4f);
                splitRange(0, 3, Orientation.HORIZONTAL);
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 5: {
                splitCell(0, Orientation.VERTICAL, 0.4f);
                splitRange(1, 3, Orientation.HORIZONTAL);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 6: {
                // Cases 6 to 9 form two mirrored pairs. Cases 6 and 8 split at 0.75 and then run
                // splitRange from index 1; cases 7 and 9 split at 0.25 and run splitRange from
                // index 0. Orientations swap between the members of each pair.
                splitCell(0, Orientation.HORIZONTAL, 0.75f);
                splitRange(1, 4, Orientation.VERTICAL);
                break;
            }
            case 7: {
                splitCell(0, Orientation.HORIZONTAL, 0.25f);
                splitRange(0, 4, Orientation.VERTICAL);
                break;
            }
            case 8: {
                splitCell(0, Orientation.VERTICAL, 0.75f);
                splitRange(1, 4, Orientation.HORIZONTAL);
                break;
            }
            case 9: {
                splitCell(0, Orientation.VERTICAL, 0.25f);
                splitRange(0, 4, Orientation.HORIZONTAL);
                break;
            }
            case 10: {
                // Cases 10 and 11 mirror each other with the same fractions, 0.25, 2/3, 0.5 and
                // 0.5, and flipped orientations. The last two target indices differ (0 and 3 in
                // case 10, 0 and 2 in case 11).
                splitCell(0, Orientation.HORIZONTAL, 0.25f);
                splitCell(1, Orientation.HORIZONTAL, 0.6666667f);
                splitCell(0, Orientation.VERTICAL, 0.5f);
                splitCell(3, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 11: {
                splitCell(0, Orientation.VERTICAL, 0.25f);
                splitCell(1, Orientation.VERTICAL, 0.6666667f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 12: {
                setSizes(0, 1.0f / 3.0f, 1.0f / 3.0f);
                splitCell(2, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 13: {
                setSizes(0, 0.6666667f, 0.6666667f);
                splitCell(1, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 14: {
                splitRange(0, 5, Orientation.HORIZONTAL);
                break;
            }
            case 15: {
                setSizes(0, 0.6666667f, 1.0f / 3.0f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 16: {
                // splitBorder is called only here and takes just a cell index, with no orientation
                // or fraction.
                splitBorder(0);
                break;
            }
            // Any index outside 0..16, including a negative one, repeats case 14 exactly, so an
            // out-of-range preset still yields the five-way horizontal range.
            default: {
                splitRange(0, 5, Orientation.HORIZONTAL);
                break;
            }
        }
    }

    /**
     * This must equal the number of case labels, 0 through 16; a case added without raising it is
     * reachable only by an index this count reports as out of range.
     */
    @Override
    public int getPresetCount() {
        return 17;
    }
}
