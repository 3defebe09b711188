package app.ui.editor.listeners;

import android.graphics.Bitmap;

import app.main.edit.ui.fragment.EditorSubclass;

import com.rennelia.imagelibrary.view.ColorMixingLayout;

public final class ColorMixingApplyTask implements Runnable {
    public final ColorMixingLayout layout;
    public final Bitmap bitmap;

    @Override
    public final void run() {
        // The result is delivered before the mixer applies, and apply runs only when a mixer
        // exists and is ready. A set callback must be a ColorMixingCallback.
        ColorMixingLayout layout = this.layout;
        Bitmap bitmap = this.bitmap;
        if (layout.callback != null) {
            EditorSubclass.ColorMixingCallback cal = (EditorSubclass.ColorMixingCallback) layout.callback;
            cal.target.onResultBitmap(bitmap);
        }

        if (layout.mixer != null && layout.mixer.isReady()) {
            layout.mixer.apply();
        }


    }

    public ColorMixingApplyTask(ColorMixingLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }
}
