/*
 * Two-piece template: buildLayout adds one split at point 0, horizontal for variant 0 and vertical
 * for variant 1, with a 0.56/0.44 proportion.
 */
package app.puzzle.ui.view.listener.template;

import com.xiaopo.flying.puzzle.Line;

public class TwoPieceLayout extends TemplateLayout {

    private static final int SPLIT_POINT = 0;
    private static final float RATIO_CAT = 0.56f;
    private static final float RATIO_RAT = 0.44f;

    public TwoPieceLayout(int variant) {
        super(variant);
    }

    @Override
    public int getPieceCount() {
        return 2;
    }

    @Override
    public void buildLayout() {

        // Any variant other than 0 or 1 adds no split.
        switch (variant) {
            case 0: {
                addSplit(SPLIT_POINT,Line.Direction.HORIZONTAL, RATIO_CAT, RATIO_RAT);
                break;
            }
            case 1: {
                addSplit(SPLIT_POINT, Line.Direction.VERTICAL, RATIO_CAT, RATIO_RAT);
                break;
            }
        }
    }
}
