package app.ui.editor.listeners;

import android.graphics.Bitmap;


import com.rennelia.imagelibrary.view.ColorMixingLayout;

public final class ColorMixingApplyTask implements Runnable {
    public final ColorMixingLayout layout;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        // The result is delivered before the mixer applies, and apply runs only when a mixer
        // exists and is showing.
        ColorMixingLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;
        if (layout.callback != null) {
            layout.callback.onResultBitmap(bitmap);
        }

        if (layout.mixer != null && layout.mixer.isShowing()) {
            layout.mixer.dismiss();
        }


    }

    public ColorMixingApplyTask(ColorMixingLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }
}
