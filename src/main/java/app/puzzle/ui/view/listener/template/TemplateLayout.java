package app.puzzle.ui.view.listener.template;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Base of the slant template layouts: the variant picks the arrangement built in buildLayout();
 * getPieceCount() is the number of pieces the class is meant for. addSplit with two ratios is a
 * slanted line (from the first ratio on one side to the second on the other), addGrid a slanted
 * cross and addStrips a grid of the library.
 */
public abstract class TemplateLayout extends PuzzleLayout {

    public final int variant;

    public TemplateLayout(int variant) {
        this.variant = variant;
    }

    public abstract int getPieceCount();

    public abstract void buildLayout();

    @Override
    public void layout() {
        buildLayout();
    }

    public void addSplit(int position, Line.Direction direction, float ratio) {
        addLine(position, direction, ratio);
    }

    public void addSplit(int position, Line.Direction direction, float startRatio, float endRatio) {
        addLine(position, direction, startRatio, endRatio);
    }

    public void addGrid(int position, float startRatio1, float endRatio1, float startRatio2, float endRatio2) {
        addCross(position, startRatio1, endRatio1, startRatio2, endRatio2);
    }

    public void addStrips(int position, int hSize, int vSize) {
        cutAreaEqualPart(position, hSize, vSize);
    }
}
