// Stand-in for the Doodle library (cn.hzw.doodle, a fork with dotted / shadow / bitmap-path
// colours), which no registry here serves. Called members only; it draws for real.
package cn.hzw.doodle;

import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/** Draws a stroke with the doodle's current pen, shape, colour and size for each finger drag. */
public class DoodleOnTouchGestureListener {
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private DoodlePath current;
    private IDoodleSelectableItem selectedItem;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.selectionListener = listener;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    public void onScrollBegin(MotionEvent e) {
        current = new DoodlePath(doodle, doodle.getPen(), doodle.getShape(), doodle.getColor(), doodle.getSize());
        current.addPoint(doodle.toX(e.getX()), doodle.toY(e.getY()));
        doodle.setDrawingItem(current);
    }

    public void onScroll(MotionEvent e) {
        if (current == null) return;
        for (int i = 0; i < e.getHistorySize(); i++) {
            current.addPoint(doodle.toX(e.getHistoricalX(i)), doodle.toY(e.getHistoricalY(i)));
        }
        current.addPoint(doodle.toX(e.getX()), doodle.toY(e.getY()));
        doodle.invalidate();
    }

    public void onScrollEnd(MotionEvent e) {
        if (current == null) return;
        current.addPoint(doodle.toX(e.getX()), doodle.toY(e.getY()));
        DoodlePath item = current;
        current = null;
        doodle.setDrawingItem(null);
        doodle.addItem(item);
    }
}
