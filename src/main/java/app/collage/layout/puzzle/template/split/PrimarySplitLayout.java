/*
 * Picks one of eight fixed collage layouts by variant number and builds it through the split
 * helpers inherited from SplitLayoutBase, using the puzzle library's HORIZONTAL and VERTICAL line
 * directions. The constructor only passes the variant to the base class, apply runs the call
 * sequence for that variant, and getSplitCount reports how many variants apply handles. Within
 * each sequence the calls run in the written order, and later calls pass indices as high as 9.
 * Keep a sequence intact when editing, because reordering or inserting a call can change what a
 * later index refers to.
 */
package app.collage.layout.puzzle.template.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class PrimarySplitLayout extends SplitLayoutBase
{
    public PrimarySplitLayout(int variant)
    {
        super( variant );
    }

    // Each variant builds its cells from a fixed sequence of splits.
    @Override
    public void apply()
    {
        // There is no default branch, so a variant outside 0 to 7 makes apply return without
        // calling any helper.
        switch (variant)
        {
            case 0:
                setSplit(0, HORIZONTAL, .75f);
                setSplit(0, VERTICAL, .25f);
                // 2/3f divides by a float literal, so the ratio is about 0.6666667 instead of the
                // integer result 0.
                setSplit(1, VERTICAL, 2/3f);
                setSplit(0, HORIZONTAL, .5f);
                setSplit(2, HORIZONTAL, .5f);
                setSplit(1, HORIZONTAL, 1/3f);
                setGrid(3, 1, 1);
                setSplit(9, VERTICAL, .5f);
                break;
            case 1:
                setDivisions(0, 3, VERTICAL);
                setDivisions(0, 3, HORIZONTAL);
                setDivisions(1, 5, HORIZONTAL);
                setSplit(2, HORIZONTAL, .6f);
                setSplit(2, HORIZONTAL, 2/3f);
                break;
            case 2:
                setSplit(0, HORIZONTAL, .25f);
                setDivisions(0, 2, VERTICAL);
                setSplit(2, VERTICAL, .25f);
                setDivisions(2, 3, HORIZONTAL);
                setDivisions(3, 3, HORIZONTAL);
                setSplit(3, VERTICAL, .6f);
                setSplit(6, VERTICAL, 1/3f);
                setSplit(9, VERTICAL, 1/3f);
                break;
            case 3:
                setDivisions(0, 3, HORIZONTAL);
                setDivisions(2, 4, VERTICAL);
                setDivisions(1, 3, VERTICAL);
                setSplit(0, VERTICAL, .3f);
                setSplit(1, VERTICAL, 4/7f);
                setSplit(1, HORIZONTAL, .5f);
                break;
            case 4:
                setSplit(0, HORIZONTAL, .25f);
                setSplit(0, VERTICAL, .5f);
                setGrid(2, 2, 2);
                break;
            case 5:
                // The opening pair of vertical splits uses the same .3 and 4/7 ratios as case 3,
                // but here it runs before the divisions instead of after them. 4 / 7f evaluates to
                // about 0.5714286 because 7f is a float.
                setSplit(0, VERTICAL, .3f);
                setSplit(1, VERTICAL, 4 / 7f);
                setDivisions(0, 3, HORIZONTAL);
                setDivisions(1, 3, HORIZONTAL);
                setSplit(2, HORIZONTAL, 1/6f);
                setSplit(3, HORIZONTAL, .52f);
                setSplit(1, VERTICAL, .5f);
                setSplit(0, HORIZONTAL, .5f);
                break;
            case 6:
                setSplit(0, HORIZONTAL, .6f);
                setSplit(1, HORIZONTAL, .5f);
                setDivisions(2, 3, VERTICAL);
                setDivisions(1, 2, VERTICAL);
                setSplit(0, VERTICAL, .44f);
                setSplit(1, VERTICAL, .42857146f);
                setSplit(2, HORIZONTAL, .5f);
                setSplit(0, HORIZONTAL, 1/3f);
                setSplit(1, HORIZONTAL, 2/3f);
                break;
            case 7:
                setSplit(0, HORIZONTAL, .25f);
                setGrid(1, 2, 1);
                setDivisions(0, 3, VERTICAL);
                setSplit(5, VERTICAL, .5f);
                setSplit(2, HORIZONTAL, 2/3f);
                break;
        }
    }

    @Override
    public int getSplitCount()
    {
        // Returns 8, matching the case labels 0 to 7 in apply. A case added without raising this
        // number is not counted.
        return 8;
    }
}
