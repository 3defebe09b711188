/*
 * Adds the bitmap from the 720-pixel load started by LowResMattingObserver to the fragment's
 * sticker image group, or shows a toast if loading fails. Each path does nothing once the activity
 * is null, destroyed or finishing.
 */
package app.main.EditorSubclass;

import android.app.Activity;
import android.graphics.Bitmap;

import app.base.ui.NavigableFragment;
import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

public class ApplyCallback implements StickerImageLoader.BitmapCallback {
    public final LowResMattingObserver observer;

    public ApplyCallback(final LowResMattingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        NavigableFragment host = observer.fragment;
        String tag = EditFragment.TAG;
        Activity activity = host.activity;
        if (activity != null && !activity.isDestroyed() && !observer.fragment.activity.isFinishing()) {
            // Unlike the background callbacks, this path has no null or recycled check, so
            // addBitmapSticker gets whatever the loader delivered.
            observer.fragment.binding.stickerImageGroupLayout.addBitmapSticker(bitmap);
        }
    }

    @Override
    public void onFailure() {
        NavigableFragment host = observer.fragment;
        String tag = EditFragment.TAG;
        Activity activity = host.activity;
        if (activity != null && !activity.isDestroyed() && !observer.fragment.activity.isFinishing()) {
            MessageDisplay.showToast(observer.fragment.activity, R.string.f6);
        }
    }
}
