/*
 * Completes the load started by UncheckedMattingObserver. The bitmap goes into the matting
 * background layout's fill image, and the change is confirmed through that layout's select
 * listener. On failure a toast is shown. Both paths do nothing once the activity is null,
 * destroyed or finishing.
 */
package app.main.EditorSubclass;

import android.app.Activity;
import android.graphics.Bitmap;

import app.base.ui.NavigableFragment;
import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;
import app.ui.edit.listeners.MattingBackgroundCallback;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingCallback implements StickerImageLoader.BitmapCallback {
    public final UncheckedMattingObserver observer;

    public MattingCallback(final UncheckedMattingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        NavigableFragment host = observer.fragment;
        String tag = EditFragment.TAG;
        Activity activity = host.activity;
        if (activity != null && !activity.isDestroyed() && !observer.fragment.activity.isFinishing()) {
            MattingBackgroundLayout.OnBackgroundChangeListener listener = observer.fragment.mattingBackgroundListener;
            // The listener is checked here, only after the bitmap arrives; without one, the bitmap
            // is dropped without a message.
            if (listener != null) {
                // The cast requires the fragment's listener to be a MattingBackgroundCallback; any
                // other implementation throws ClassCastException here.
                MattingBackgroundLayout layout = ((MattingBackgroundCallback) listener).layout;
                // A null or recycled bitmap ends without setting the image or confirming.
                if (bitmap != null && !bitmap.isRecycled()) {
                    layout.mBinding.fillImage.setImageBitmap(bitmap);
                    CommonBackgroundLayout.CloseListener changeListener = layout.selectListener;
                    if (changeListener != null) {
                        changeListener.onConfirm();
                    }
                }
            }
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
