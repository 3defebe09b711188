package app.ui.editor.listeners;

import com.rennelia.imagelibrary.view.EraserBitmapLayout;

import lib.sticker.view.listener.TouchListener;
import lib.sticker.view.model.Item;
import lib.sticker.view.model.Key;

/**
 * Touch listener that ignores drags and drag ends. The layout argument is not kept.
 */
public class NoOpEraserListener implements TouchListener {
    public NoOpEraserListener(EraserBitmapLayout layout) {
    }

    @Override
    public void onDrag(Item item, float x, float y) {
    }

    @Override
    public void onDragEnd(Item item, Key key, boolean near) {
    }
}
