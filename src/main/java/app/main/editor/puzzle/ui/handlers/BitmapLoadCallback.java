/*
 * Receives the result of an asynchronous sticker bitmap load for a PuzzleModelFragment: a success
 * adds the bitmap as a sticker, and a failure shows a toast.
 */
package app.main.editor.puzzle.ui.handlers;

import android.graphics.Bitmap;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;

public class BitmapLoadCallback implements StickerImageLoader.BitmapCallback {
    public final PuzzleModelFragment fragment;

    public BitmapLoadCallback(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public void onFailure() {
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        // The activity check makes a late result do nothing once the activity is null, destroyed
        // or finishing, so no toast is shown for a dead window.
        if (puzzleModelFragment.activity != null && !this.fragment.activity.isDestroyed() && !this.fragment.activity.isFinishing()) {
            MessageDisplay.showToast(this.fragment.activity, R.string.f6);
        }
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        // Same guard: a bitmap that arrives after the activity is gone is dropped rather than
        // added to stickerGroup.
        if (puzzleModelFragment.activity != null && !this.fragment.activity.isDestroyed() && !this.fragment.activity.isFinishing()) {
            this.fragment.binding.stickerGroup.addBitmapSticker(bitmap);
        }
    }
}
