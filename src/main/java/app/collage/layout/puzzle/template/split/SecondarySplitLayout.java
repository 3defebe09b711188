/*
 * Picks one of eleven collage split layouts by variant number and builds it through
 * SplitLayoutBase helpers with the puzzle library's line directions. apply dispatches on the
 * variant handed to the base by the constructor, and getSplitCount reports the eleven cases. A
 * variant outside 0 to 10 leaves apply with no calls. Several cases come in pairs that differ only
 * by swapped HORIZONTAL and VERTICAL or by reversed ratios.
 */
package app.collage.layout.puzzle.template.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class SecondarySplitLayout extends SplitLayoutBase
{
    public SecondarySplitLayout(int variant)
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
                // Cases 0 and 1 pass the same grid arguments in swapped order, 3,1 and 1,3.
                setGrid(0, 3, 1);
                break;
            case 1:
                setGrid(0, 1, 3);
                break;
            case 2:
                setDivisions(0, 4, VERTICAL);
                // Indices 3 down to 0 each get their own ratio, stepping by .2 from .8 to .2. Case
                // 4 assigns the same ratios in reverse, and cases 3 and 5 repeat both patterns
                // with the directions swapped.
                setSplit(3, HORIZONTAL, .8f);
                setSplit(2, HORIZONTAL, .6f);
                setSplit(1, HORIZONTAL, .4f);
                setSplit(0, HORIZONTAL, .2f);
                break;
            case 3:
                setDivisions(0, 4, HORIZONTAL);
                setSplit(3, VERTICAL, .8f);
                setSplit(2, VERTICAL, .6f);
                setSplit(1, VERTICAL, .4f);
                setSplit(0, VERTICAL, .2f);
                break;
            case 4:
                setDivisions(0, 4, VERTICAL);
                setSplit(3, HORIZONTAL, .2f);
                setSplit(2, HORIZONTAL, .4f);
                setSplit(1, HORIZONTAL, .6f);
                setSplit(0, HORIZONTAL, .8f);
                break;
            case 5:
                setDivisions(0, 4, HORIZONTAL);
                setSplit(3, VERTICAL, .2f);
                setSplit(2, VERTICAL, .4f);
                setSplit(1, VERTICAL, .6f);
                setSplit(0, VERTICAL, .8f);
                break;
            case 6:
                // Cases 6 and 7 run the same division counts on the same indices in the same
                // order, with every direction swapped.
                setDivisions(0, 3, HORIZONTAL);
                setDivisions(2, 3, VERTICAL);
                setDivisions(1, 2, VERTICAL);
                setDivisions(0, 3, VERTICAL);
                break;
            case 7:
                setDivisions(0, 3, VERTICAL);
                setDivisions(2, 3, HORIZONTAL);
                setDivisions(1, 2, HORIZONTAL);
                setDivisions(0, 3, HORIZONTAL);
                break;
            case 8:
                // Index 0 is split horizontally at .8 before index 1 is divided into five, then
                // index 0 is split again at .5.
                setSplit(0, HORIZONTAL, .8f);
                setDivisions(1, 5, VERTICAL);
                setSplit(0, HORIZONTAL, .5f);
                setSplit(1, VERTICAL, .5f);
                break;
            case 9:
                setDivisions(0, 3, HORIZONTAL);
                setDivisions(2, 2, VERTICAL);
                setDivisions(1, 3, VERTICAL);
                // Index 0 is split twice, first at .75 and then at 1/3, which is about 0.33333334
                // as a float.
                setSplit(0, VERTICAL, .75f);
                setSplit(0, VERTICAL, 1/3f);
                break;
            case 10:
                setGrid(0, 2, 1);
                setSplit(5, VERTICAL, .5f);
                setSplit(4, VERTICAL, .5f);
                break;
        }
    }

    @Override
    public int getSplitCount()
    {
        // Returns 11, one for each case label 0 to 10 in apply.
        return 11;
    }
}
