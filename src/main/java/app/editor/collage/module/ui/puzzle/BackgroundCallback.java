/*
 * Reacts to a StickerImageLoader result for a PuzzleFreeFragment's preview. Both callbacks do
 * nothing while the fragment's activity is null, destroyed or finishing. Otherwise, success shows
 * the bitmap in previewView and then calls closeListener.onConfirm. Failure calls
 * closeListener.onClose and then shows the R.string.f6 message.
 */
package app.editor.collage.module.ui.puzzle;

import android.graphics.Bitmap;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;

public class BackgroundCallback implements StickerImageLoader.BitmapCallback {
    public final PuzzleFreeFragment fragment;

    public BackgroundCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            if (fragment.closeListener != null) {
                fragment.closeListener.onClose();
            }
            // The message needs only the activity, so it is shown even when no close listener is
            // set.
            MessageDisplay.show(fragment.activity, R.string.f6);
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            fragment.binding.previewView.setImageBitmap(bitmap);
            if (fragment.closeListener != null) {
                fragment.closeListener.onConfirm();
            }
        }
    }
}
