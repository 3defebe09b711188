/*
 * Runs the last step of adding a background. It closes the loading dialog kept in the layout's
 * pickerTitle, then passes the finished bitmap to the layout's listener.
 */
package app.ui.editor.listeners;

import android.graphics.Bitmap;


import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundTask implements Runnable {

    public final AddBackgroundLayout layout;

    public final Bitmap bitmap;

    @Override
    public final void run() {
        // The mixer applies first and the result is delivered after, the reverse of
        // ColorMixingApplyTask.
        AddBackgroundLayout layout = this.layout;
        Bitmap resultBitmap = this.bitmap;
        app.ui.listeners.LoadingDialog mixer = layout.pickerTitle;
        // The dialog is dismissed only when it exists and is showing, so running this task after
        // the dialog has closed changes nothing.
        if (mixer != null && mixer.isShowing()) {
            layout.pickerTitle.dismiss();
        }

        AddBackgroundLayout.AddBackgroundListener listener = layout.addBackgroundListener;
        if (listener != null) {
            listener.onResultBitmap(resultBitmap);
        }
    }

    public AddBackgroundTask(AddBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }
}
