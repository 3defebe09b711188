package app.collage.split;

import com.xiaopo.flying.puzzle.Line;
import com.xiaopo.flying.puzzle.PuzzleLayout;

/**
 * Base of the straight collage layouts in this package. The variant picks the arrangement; the
 * subclasses name it index, presetIndex or variant and build it in applySplits, applyLayout or
 * buildSplits, giving their number of variants as getSplitCount, getPresetCount or getCellCount.
 * The step names all map to the library's cuts: a split at a ratio is a line, a centre split a
 * cross, a range split equal strips, a grid split (or mergeRange) a grid, a border split a spiral,
 * and the int[] forms split several areas at once.
 */
public class SplitLayoutBase extends PuzzleLayout {

    /** The presets name the line directions Orientation. */
    public static final class Orientation {
        public static final Line.Direction HORIZONTAL = Line.Direction.HORIZONTAL;
        public static final Line.Direction VERTICAL = Line.Direction.VERTICAL;

        private Orientation() {
        }
    }

    public final int index;
    public final int presetIndex;
    public final int variant;

    public SplitLayoutBase(int variant) {
        this.index = variant;
        this.presetIndex = variant;
        this.variant = variant;
    }

    @Override
    public void layout() {
        applySplits();
        applyLayout();
        buildSplits();
    }

    public void applySplits() {
    }

    public void applyLayout() {
    }

    public void buildSplits() {
    }

    public int getSplitCount() {
        return 0;
    }

    public int getPresetCount() {
        return 0;
    }

    public int getCellCount() {
        return 0;
    }

    /** The number of variants of the class. */
    public int getVariantCount() {
        return Math.max(getSplitCount(), Math.max(getPresetCount(), getCellCount()));
    }

    public void addSplit(int position, Line.Direction direction, float ratio) {
        addLine(position, direction, ratio);
    }

    public void splitCell(int position, Line.Direction direction, float ratio) {
        addLine(position, direction, ratio);
    }

    public void splitAt(int position, Line.Direction direction, float ratio) {
        addLine(position, direction, ratio);
    }

    public void addCenterSplit(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, verticalRatio);
    }

    public void setSizes(int position, float horizontalRatio, float verticalRatio) {
        addCross(position, horizontalRatio, verticalRatio);
    }

    public void addRangeSplit(int position, int part, Line.Direction direction) {
        cutAreaEqualPart(position, part, direction);
    }

    public void splitRange(int position, int part, Line.Direction direction) {
        cutAreaEqualPart(position, part, direction);
    }

    public void splitEvenly(int position, int part, Line.Direction direction) {
        cutAreaEqualPart(position, part, direction);
    }

    public void addGridSplit(int position, int hSize, int vSize) {
        cutAreaEqualPart(position, hSize, vSize);
    }

    public void mergeRange(int position, int hSize, int vSize) {
        cutAreaEqualPart(position, hSize, vSize);
    }

    public void splitEvenly(int position, int hSize, int vSize) {
        cutAreaEqualPart(position, hSize, vSize);
    }

    public void splitBorder(int position) {
        cutSpiral(position);
    }

    public void addSplitGroup(int[] positions, Line.Direction direction, float ratio) {
        addLines(positions, direction, ratio);
    }

    public void splitGroup(int[] positions, Line.Direction direction, float ratio) {
        addLines(positions, direction, ratio);
    }

    public void splitByIndices(int[] positions, Line.Direction direction, float ratio) {
        addLines(positions, direction, ratio);
    }
}
