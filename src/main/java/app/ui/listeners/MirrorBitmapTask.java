package app.ui.listeners;

import android.graphics.Bitmap;

import app.main.EditorSubclass;

import com.rennelia.imagelibrary.view.MirrorLayout;

public final class MirrorBitmapTask implements Runnable {
    public final MirrorLayout owner;
    public final Bitmap resultBitmap;

    public MirrorBitmapTask(MirrorLayout owner, Bitmap resultBitmap) {
        this.owner = owner;
        this.resultBitmap = resultBitmap;
    }

    @Override
    public void run() {
        // The callback is cast to EditorSubclass without a check. The helper fires only while it
        // is still scheduled.
        if (owner.callback != null) {
            ((EditorSubclass) owner.callback).host.applyResultBitmap(resultBitmap);
        }

        if (owner.extraHelper != null && owner.extraHelper.isScheduled()) {
            owner.extraHelper.fire();
        }
    }
}
