package app.imageeditor.ui.listeners;

import android.view.View;

import app.ui.listeners.LoadingDialog;
import app.ui.listeners.MirrorBitmapTask;
import com.rennelia.imagelibrary.view.MirrorLayout;

/**
 * Confirm button of the mirror panel: shows the loading dialog and renders the mirrored bitmap on
 * a new thread; the result reaches the callback on the main thread.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final MirrorLayout layout;

    public ConfirmClickListener(MirrorLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.extraHelper == null) {
            layout.extraHelper = new LoadingDialog(layout.getContext());
        }
        layout.extraHelper.show();
        new Thread(new MirrorBitmapTask(layout)).start();
    }
}
