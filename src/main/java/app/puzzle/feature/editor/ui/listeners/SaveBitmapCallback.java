/*
 * Takes the result of an asynchronous bitmap load for the puzzle model fragment. On success it
 * passes the bitmap and the path stored at construction to the puzzle view's replace. On failure
 * it shows a message. Both paths are skipped when the activity is null, destroyed or finishing.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.Bitmap;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader.BitmapCallback;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

public class SaveBitmapCallback implements BitmapCallback {
    public final PuzzleModelFragment fragment;
    public final String path;

    public SaveBitmapCallback(PuzzleModelFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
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
            fragment.binding.puzzleView.replace(bitmap, path);
        }
    }
}
