package app.ui.editor.listeners;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Selection listener that ignores item creation and selection. The layout argument is not kept.
 */
public class NoOpEraserListener implements DoodleOnTouchGestureListener.ISelectionListener {
    public NoOpEraserListener(EraserBitmapLayout layout) {
    }

    @Override
    public void onCreateSelectableItem(IDoodle item, float x, float y) {
    }

    @Override
    public void onSelectedItem(IDoodle item, IDoodleSelectableItem key, boolean near) {
    }
}
