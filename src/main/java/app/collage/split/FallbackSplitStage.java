/*
 * Picks one of six fixed layouts of the whole area from the constructor index and applies it
 * through the base class's split helpers. Every call passes position 0.
 */
package app.collage.split;

import static com.xiaopo.flying.puzzle.Line.Direction.HORIZONTAL;
import static com.xiaopo.flying.puzzle.Line.Direction.VERTICAL;

public class FallbackSplitStage extends SplitLayoutBase {
    public FallbackSplitStage(int index) {
        super(index);
    }

    @Override
    public void applySplits() {
        switch (index) {
            case 0:
                addSplit(0, HORIZONTAL, 0.5000f);
                break;
            case 1:
                addSplit(0, VERTICAL, 0.5000f);
                break;
            case 2:
                addCenterSplit(0, 0.5000f, 0.5000f);
                break;
            case 3:
                addGridSplit(0, 2, 1);
                break;
            case 4:
                addGridSplit(0, 1, 2);
                break;
            case 5:
                addGridSplit(0, 2, 2);
                break;
            // Any index outside 0 to 5, negative ones included, gets the same horizontal 0.5 split
            // as variant 0.
            default:
                addSplit(0, HORIZONTAL, 0.5000f);
                break;
        }
    }

    @Override
    public int getSplitCount() {
        return 6;
    }
}
