/*
 * Builds one of eight collage split layouts, chosen by the variant passed through the constructor
 * to SplitLayoutBase, by calling the base helpers from apply. A default branch means every variant
 * value, even an unlisted one, produces a layout.
 */
package app.collage.layout.puzzle.template.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class QuaternarySplitLayout extends SplitLayoutBase
{
    public QuaternarySplitLayout(int variant)
    {
        super( variant );
    }

    // Each variant builds its cells from a fixed sequence of splits; unknown variants fall back to four columns.
    @Override
    public void apply()
    {
        switch (variant)
        {
            case 0:
                // Variant 0 is the only one here that calls setCenter instead of a split or
                // division helper.
                setCenter(0, .5f, .5f);
                break;
            case 1:
                setDivisions(0, 4, VERTICAL);
                break;
            case 2:
                setDivisions(0, 4, HORIZONTAL);
                break;
            case 3:
                // Cases 3 and 4 pair a horizontal split with three divisions. Index 0 is divided
                // after the 1/3 split, and index 1 after the 2/3 split. Cases 5 and 6 repeat this
                // pattern with the directions swapped.
                setSplit(0, HORIZONTAL, 1 / 3f);
                setDivisions(0, 3, VERTICAL);
                break;
            case 4:
                setSplit(0, HORIZONTAL, 2 / 3f);
                setDivisions(1, 3, VERTICAL);
                break;
            case 5:
                setSplit(0, VERTICAL, 1 / 3f);
                setDivisions(0, 3, HORIZONTAL);
                break;
            case 6:
                setSplit(0, VERTICAL, 2 / 3f);
                setDivisions(1, 3, HORIZONTAL);
                break;
            case 7:
                setSplit(0, VERTICAL, .5f);
                // Index 1 is split twice, at 2/3 and then at 1/3. The second call targets index 1
                // again after the first call has run, so their order matters.
                setSplit(1, HORIZONTAL, 2 / 3f);
                setSplit(1, HORIZONTAL, 1 / 3f);
                break;
            // Any other variant, including negatives and values of 8 or more, gets the same call
            // as case 2.
            default:
                setDivisions(0, 4, HORIZONTAL);
                break;
        }
    }

    @Override
    public int getSplitCount()
    {
        // Returns 8 for cases 0 to 7. The default branch is not counted.
        return 8;
    }
}
