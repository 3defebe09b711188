/*
 * Shares the activity guard and failure message of the other loader callbacks on
 * PuzzleFreeFragment. Here the bitmap goes straight to stickerImageGroupLayout.addBitmapSticker,
 * with no size or position computed, and a failure touches no close listener.
 */
package app.editor.collage.module.ui.puzzle;

import android.graphics.Bitmap;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;

/**
 * Adds the loaded image as a sticker. Both outcomes are ignored while the
 * activity is null, destroyed or finishing.
 */
public class FreeFragmentSaveCallback implements StickerImageLoader.BitmapCallback {
    public final PuzzleFreeFragment fragment;

    public FreeFragmentSaveCallback(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            MessageDisplay.show(fragment.activity, R.string.f6);
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (fragment.activity != null && !fragment.activity.isDestroyed() && !fragment.activity.isFinishing()) {
            // Unlike FreeFragmentCallback, no sizing from puzzleModels is applied before adding.
            fragment.binding.stickerImageGroupLayout.addBitmapSticker(bitmap);
        }
    }
}
