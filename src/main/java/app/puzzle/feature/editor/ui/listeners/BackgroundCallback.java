/*
 * Takes the result of an asynchronous bitmap load for a puzzle model fragment. On success it shows
 * the bitmap in the fragment's image view and then calls the close listener's onConfirm. On
 * failure it calls onClose and then shows a message. Both paths do nothing when the activity is
 * null, destroyed or finishing.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.Bitmap;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader.BitmapCallback;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public class BackgroundCallback implements BitmapCallback {
    public final PuzzleModelFragment fragment;

    public BackgroundCallback(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            if (fragment.closeListener != null) {
                fragment.closeListener.onClose();
            }
            MessageDisplay.show(fragment.activity, R.string.f6);
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            fragment.binding.imageView.setImageBitmap(bitmap);
            if (fragment.closeListener != null) {
                fragment.closeListener.onConfirm();
            }
        }
    }
}
