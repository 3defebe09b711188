/*
 * Hands a saved doodle bitmap to the DoodleViewLayout's callback through onSaved when one is set,
 * then closes the layout's doodleOptions loading dialog if it is showing. The callback runs before
 * the dialog is dismissed.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.DoodleViewLayout;

public final class DoodleRunnable implements Runnable {
    public DoodleRunnable(DoodleViewLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final DoodleViewLayout doodleView = this.layout;
        Bitmap resultBitmap = this.bitmap;

        DoodleViewLayout.DoodleSaveCallback callback = doodleView.callback;
        if (callback != null) {
            callback.onSaved(resultBitmap);
        }

        LoadingDialog doodleOptions = doodleView.doodleOptions;
        if (doodleOptions != null && doodleOptions.isShowing()) {
            doodleView.doodleOptions.dismiss();
        }
    }

    public final Bitmap bitmap;

    public final DoodleViewLayout layout;
}
