/*
 * Picks one of six dense collage arrangements by the inherited presetIndex and builds it through
 * long ordered chains of splitCell, splitRange, splitEvenly and splitGroup calls on
 * SplitLayoutBase. Each case runs its calls in sequence against the same inherited state, so
 * indices in later calls, up to 11, depend on everything done earlier in that case. getPresetCount
 * reports how many cases applyLayout handles.
 */
package app.collage.split;


public class SplitLayoutPresetThree extends SplitLayoutBase {

    public SplitLayoutPresetThree(int presetIndex) {
        super(presetIndex);
    }

    @Override
    public void applyLayout() {
        // Indices outside 0..5 leave the layout untouched.
        switch (presetIndex) {
            case 0: {
                splitCell(0, Orientation.VERTICAL, 0.45f);
                splitCell(1, Orientation.VERTICAL, 0.5f);
                splitRange(2, 4, Orientation.HORIZONTAL);
                // Cell 1 is split three times in a row, then cell 0 three times, each with its own
                // fraction. The same index is reused on each step, so the fractions belong to
                // their position in the chain and cannot be swapped between steps.
                splitCell(1, Orientation.HORIZONTAL, 0.7f);
                splitCell(1, Orientation.HORIZONTAL, 0.75f);
                splitCell(1, Orientation.HORIZONTAL, 3.0f / 7.0f);
                splitCell(0, Orientation.HORIZONTAL, 0.8f);
                splitCell(0, Orientation.HORIZONTAL, 0.5625f);
                splitCell(0, Orientation.HORIZONTAL, 0.44444448f);
                // Every splitGroup array in this class lists its indices in descending order, here
                // 11, 3, 0; new groups should follow the same order to match the existing calls.
                splitGroup(new int[]{11, 3, 0}, Orientation.VERTICAL, 0.5f);
                break;
            }
            case 1: {
                splitCell(0, Orientation.HORIZONTAL, 0.6f);
                splitCell(0, Orientation.VERTICAL, 0.8f);
                splitCell(1, Orientation.HORIZONTAL, 0.6666667f);
                // 0.35999998f is a different float from 0.36f (about 0.3599999845 versus
                // 0.3600000143), and 0.59999996f in case 2 likewise differs from 0.6f. Replacing
                // either literal with the rounded value shifts the resulting size in its last
                // bits.
                splitCell(0, Orientation.VERTICAL, 0.35999998f);
                splitCell(0, Orientation.HORIZONTAL, 1.0f / 3.0f);
                splitEvenly(5, 1, 4);
                break;
            }
            case 2: {
                splitRange(0, 3, Orientation.HORIZONTAL);
                splitCell(0, Orientation.VERTICAL, 0.6666667f);
                splitCell(2, Orientation.VERTICAL, 0.8f);
                splitCell(2, Orientation.VERTICAL, 0.625f);
                splitCell(2, Orientation.VERTICAL, 0.6f);
                splitCell(6, Orientation.VERTICAL, 0.75f);
                splitCell(6, Orientation.VERTICAL, 0.59999996f);
                splitCell(6, Orientation.VERTICAL, 1.0f / 3.0f);
                splitGroup(new int[]{9, 6, 4, 2, 1}, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            // Case 3 uses only splitCell, fourteen calls aimed at indices 0 through 4 in
            // alternating orientations. Because each index depends on the calls before it,
            // inserting or removing one call can change what every later index refers to.
            case 3: {
                splitCell(0, Orientation.HORIZONTAL, 0.6666667f);
                splitCell(0, Orientation.VERTICAL, 0.45f);
                splitCell(0, Orientation.VERTICAL, 0.3888889f);
                splitCell(3, Orientation.VERTICAL, 0.75f);
                splitCell(3, Orientation.VERTICAL, 0.6666667f);
                splitCell(3, Orientation.VERTICAL, 0.4f);
                splitCell(4, Orientation.HORIZONTAL, 0.5f);
                splitCell(2, Orientation.HORIZONTAL, 0.45f);
                splitCell(2, Orientation.VERTICAL, 0.45f);
                splitCell(3, Orientation.HORIZONTAL, 0.5f);
                splitCell(1, Orientation.HORIZONTAL, 0.64f);
                splitCell(1, Orientation.HORIZONTAL, 0.375f);
                splitCell(0, Orientation.HORIZONTAL, 0.64f);
                splitCell(0, Orientation.HORIZONTAL, 0.5625f);
                break;
            }
            case 4: {
                splitRange(0, 3, Orientation.HORIZONTAL);
                // Case 4 mixes splitGroup arrays of two and three indices with a final pair of
                // splitCell calls on index 0. The 2/3 fraction appears only in the first group.
                splitGroup(new int[]{2, 1}, Orientation.VERTICAL, 0.6666667f);
                splitGroup(new int[]{3, 1}, Orientation.VERTICAL, 0.5f);
                splitGroup(new int[]{6, 4, 3}, Orientation.VERTICAL, 0.5f);
                splitGroup(new int[]{3, 2, 1}, Orientation.HORIZONTAL, 0.5f);
                splitCell(0, Orientation.VERTICAL, 0.25f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                break;
            }
            case 5: {
                splitCell(0, Orientation.VERTICAL, 0.5f);
                splitCell(1, Orientation.VERTICAL, 0.5f);
                splitRange(2, 4, Orientation.HORIZONTAL);
                splitCell(1, Orientation.HORIZONTAL, 0.7f);
                splitCell(1, Orientation.HORIZONTAL, 0.8f);
                splitCell(1, Orientation.HORIZONTAL, 0.5714286f);
                splitCell(1, Orientation.HORIZONTAL, 3.0f / 8.0f);
                splitCell(0, Orientation.HORIZONTAL, 0.5f);
                splitCell(6, Orientation.VERTICAL, 0.5f);
                // Here splitRange starts at index 7, which depends on the earlier calls in this
                // case, in contrast with the splitRange calls at indices 2 and 0 elsewhere in this
                // class.
                splitRange(7, 3, Orientation.HORIZONTAL);
                splitCell(6, Orientation.HORIZONTAL, 1.0f / 3.0f);
                break;
            }
        }
    }

    /**
     * This must equal the number of case labels, 0 through 5, since no default branch exists to
     * absorb larger indices.
     */
    @Override
    public int getPresetCount() {
        return 6;
    }
}
