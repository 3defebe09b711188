package app.ui.editor.listeners;

import android.graphics.Bitmap;

import app.main.edit.ui.fragment.EditorSubclass;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;

public final class AddBackgroundTask implements Runnable {

    public final AddBackgroundLayout layout;

    public final Bitmap bitmap;

    @Override
    public final void run() {
        // The mixer applies first and the result is delivered after, the reverse of
        // ColorMixingApplyTask. A set listener must be an EditorSubclass.AddBackgroundCallback.
        AddBackgroundLayout layout = this.layout;
        Bitmap resultBitmap = this.bitmap;
        ColorMixer mixer = layout.pickerTitle;
        if (mixer != null && mixer.isReady()) {
            layout.pickerTitle.apply();
        }

        AddBackgroundLayout.AddBackgroundListener listener = layout.addBackgroundListener;
        if (listener != null) {
            ((EditorSubclass.AddBackgroundCallback) listener).target.onResultBitmap(resultBitmap);
        }
    }

    public AddBackgroundTask(AddBackgroundLayout layout, Bitmap bitmap) {
        this.layout = layout;
        this.bitmap = bitmap;
    }
}
