/*
 * Four-piece template whose shape depends on the variant given to the constructor. buildLayout
 * calls addSplit, addGrid or addStrips at split point 0, using the 0.56 and 0.44 proportions.
 */
package app.puzzle.ui.view.listener.template;

import com.xiaopo.flying.puzzle.Line;

public class FourPieceLayout extends TemplateLayout {
    public FourPieceLayout(int variant) {
        super(variant);
    }

    private static final int SPLIT_POINT = 0;
    /**
     * These two proportions add up to 1, which gives a 56/44 division.
     */
    private static final float RATIO_CAT = 0.56f;
    private static final float RATIO_RAT = 0.44f;

    @Override
    public int getPieceCount() {
        return 4;
    }

    @Override
    public void buildLayout() {

        // A variant outside 0 to 3 matches no case and adds nothing.
        switch (variant) {
            case 0: {
                addSplit(SPLIT_POINT, Line.Direction.HORIZONTAL, RATIO_CAT, RATIO_RAT);
                break;
            }
            case 1: {
                addSplit(SPLIT_POINT, Line.Direction.VERTICAL, RATIO_CAT, RATIO_RAT);
                break;
            }

            case 2: {
                addGrid(SPLIT_POINT, RATIO_CAT, RATIO_RAT, RATIO_CAT, RATIO_RAT);
                break;
            }
            case 3: {
                addStrips(SPLIT_POINT, 1, 2);
                break;
            }
        }
    }
}
