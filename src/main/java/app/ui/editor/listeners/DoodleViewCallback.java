/*
 * Doodle listener that, each time the doodle view reports ready, calls the layout's static
 * syncBrushSize with the layout given to the constructor; the saved callback does nothing.
 */
package app.ui.editor.listeners;

import android.graphics.Bitmap;

import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleViewCallback implements IDoodleListener {
    public final DoodleViewLayout layout;

    public DoodleViewCallback(DoodleViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReady(IDoodle item) {
        DoodleViewLayout.syncBrushSize(layout);
    }

    @Override
    public void onSaved(IDoodle item, Bitmap bitmap, Runnable onComplete) {
    }
}
