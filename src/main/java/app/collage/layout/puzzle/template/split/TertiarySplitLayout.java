/*
 * Picks one of eight collage split layouts by variant number and builds it through SplitLayoutBase
 * helpers. The constructor passes the variant up to the base, and apply reads it back to choose a
 * call sequence; variants outside 0 to 7 get no calls. Six of the eight sequences split an index
 * twice, at .75 and then at 1/3, and mix those pairs with division calls.
 */
package app.collage.layout.puzzle.template.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class TertiarySplitLayout extends SplitLayoutBase
{
    public TertiarySplitLayout(int variant)
    {
        super( variant );
    }

    // Each variant builds its cells from a fixed sequence of splits.
    @Override
    public void apply()
    {
        switch (variant)
        {
            case 0:
                // Case 0 is the only one calling setGrid with 2, 2. Case 7 instead calls setGrid
                // with 1, 3 on index 1 after a .5 split.
                setGrid(0, 2, 2);
                break;
            case 1:
                // Cases 1 and 2 are the same sequence with the directions swapped. Both split
                // index 0 at .75 and then at 1/3, then divide index 2 into four before index 0.
                setSplit(0, VERTICAL, .75f);
                setSplit(0, VERTICAL, 1/3f);
                setDivisions(2, 4, HORIZONTAL);
                setDivisions(0, 4, HORIZONTAL);
                break;
            case 2:
                setSplit(0, HORIZONTAL, .75f);
                setSplit(0, HORIZONTAL, 1/3f);
                setDivisions(2, 4, VERTICAL);
                setDivisions(0, 4, VERTICAL);
                break;
            case 3:
                // Cases 3 and 4 mirror each other by direction. Index 2 is divided before index 1
                // is split twice, and index 0 is divided last.
                setSplit(0, HORIZONTAL, .75f);
                setSplit(0, HORIZONTAL, 1/3f);
                setDivisions(2, 3, VERTICAL);
                setSplit(1, VERTICAL, .75f);
                setSplit(1, VERTICAL, 1/3f);
                setDivisions(0, 3, VERTICAL);
                break;
            case 4:
                setSplit(0, VERTICAL, .75f);
                setSplit(0, VERTICAL, 1/3f);
                setDivisions(2, 3, HORIZONTAL);
                setSplit(1, HORIZONTAL, .75f);
                setSplit(1, HORIZONTAL, 1/3f);
                setDivisions(0, 3, HORIZONTAL);
                break;
            case 5:
                // Cases 5 and 6 mirror each other by direction. After index 0 is divided into
                // three, indices 2, 1 and 0 are handled in that descending order.
                setDivisions(0, 3, VERTICAL);
                setSplit(2, HORIZONTAL, .75f);
                setSplit(2, HORIZONTAL, 1/3f);
                setDivisions(1, 3, HORIZONTAL);
                setSplit(0, HORIZONTAL, .75f);
                setSplit(0, HORIZONTAL, 1/3f);
                break;
            case 6:
                setDivisions(0, 3, HORIZONTAL);
                setSplit(2, VERTICAL, .75f);
                setSplit(2, VERTICAL, 1/3f);
                setDivisions(1, 3, VERTICAL);
                setSplit(0, VERTICAL, .75f);
                setSplit(0, VERTICAL, 1/3f);
                break;
            case 7:
                setSplit(0, HORIZONTAL, .5f);
                setGrid(1, 1, 3);
                break;
        }
    }

    @Override
    public int getSplitCount()
    {
        // Returns 8, matching the case labels 0 to 7 in apply.
        return 8;
    }
}
