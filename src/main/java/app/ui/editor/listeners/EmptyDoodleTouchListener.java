/*
 * Selection listener for the doodle touch gesture listener whose two callbacks are empty, so item
 * creation and selection events have no effect; the layout passed to the constructor is not
 * stored.
 */
package app.ui.editor.listeners;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class EmptyDoodleTouchListener implements DoodleOnTouchGestureListener.ISelectionListener {
    public EmptyDoodleTouchListener(DoodleViewLayout layout) {
    }

    @Override
    public void onCreateSelectableItem(IDoodle item, float x, float y) {
    }

    @Override
    public void onSelectedItem(IDoodle item,
            IDoodleSelectableItem shape, boolean isValid) {
    }
}
