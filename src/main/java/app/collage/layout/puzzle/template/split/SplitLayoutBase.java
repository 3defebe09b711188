package app.collage.layout.puzzle.template.split;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Base of the straight template layouts in this package: the variant picks the arrangement built
 * in apply(); getSplitCount() gives the number of variants. setSplit is a line, setCenter a cross,
 * setDivisions equal strips and setGrid a grid of the library.
 */
public abstract class SplitLayoutBase extends PuzzleLayout {

    public final int variant;

    public SplitLayoutBase(int variant) {
        this.variant = variant;
    }

    public abstract void apply();

    public abstract int getSplitCount();

    @Override
    public void layout() {
        apply();
    }

    public void setSplit(int position, Line.Direction direction, float ratio) {
        addLine(position, direction, ratio);
    }

    public void setCenter(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, verticalRatio);
    }

    public void setDivisions(int position, int part, Line.Direction direction) {
        cutAreaEqualPart(position, part, direction);
    }

    public void setGrid(int position, int hSize, int vSize) {
        cutAreaEqualPart(position, hSize, vSize);
    }
}
