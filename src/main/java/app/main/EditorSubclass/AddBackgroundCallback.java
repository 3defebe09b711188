/*
 * Applies the bitmap from the asynchronous load started by CheckedMattingObserver to the
 * fragment's background layout. On success it shows the bitmap in that layout's fill image view
 * and then calls onConfirm on the layout's close listener. On failure it shows a toast. Both paths
 * first check that the fragment's activity exists and is neither destroyed nor finishing, because
 * the load can complete after the screen has gone away.
 */
package app.main.EditorSubclass;

import android.app.Activity;
import android.graphics.Bitmap;

import app.base.ui.NavigableFragment;
import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;
import com.rennelia.imagelibrary.view.AddBackgroundLayout.AddBackgroundListener;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public class AddBackgroundCallback implements StickerImageLoader.BitmapCallback {
    public final CheckedMattingObserver observer;

    public AddBackgroundCallback(final CheckedMattingObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess(final Bitmap bitmap) {
        NavigableFragment host = observer.fragment;
        String tag = EditFragment.TAG;
        Activity activity = host.activity;
        if (activity != null && !activity.isDestroyed() && !observer.fragment.activity.isFinishing()) {
            AddBackgroundLayout layout = observer.fragment.backgroundListener;
            // With no layout on the fragment, the loaded bitmap is dropped and no toast is shown.
            if (layout != null) {
                // A null or recycled bitmap also ends here without a message, so onConfirm runs
                // only after an image has been set.
                if (bitmap != null && !bitmap.isRecycled()) {
                    layout.binding.fillImageView.setImageBitmap(bitmap);
                    CommonBackgroundLayout.CloseListener changeListener = layout.backgroundCallback;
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
            // The toast is the only failure feedback, and it appears only while the activity is
            // still usable.
            MessageDisplay.showToast(observer.fragment.activity, R.string.f6);
        }
    }
}
