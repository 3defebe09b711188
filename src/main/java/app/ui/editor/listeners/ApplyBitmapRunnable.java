/*
 * Runnable that closes the layout's loading dialog, when it exists and is showing, and then hands
 * the bitmap to the layout's light listener if one is set. Both are read from the layout at run
 * time, not when the runnable is built.
 */
package app.ui.editor.listeners;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class ApplyBitmapRunnable implements Runnable {
    public final EffectsBackgroundLayout layout;
    public final Bitmap bitmap;

    public ApplyBitmapRunnable(EffectsBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        EffectsBackgroundLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;
        app.ui.listeners.LoadingDialog listener = layout.selectionListener;
        if (listener != null) {
            if (listener.isShowing()) {
                layout.selectionListener.dismiss();
            }
        }
        EffectsBackgroundLayout.LightListener lightListener = layout.lightListener;
        if (lightListener != null) {
            lightListener.applyBitmap(bitmap);
        }
    }
}
