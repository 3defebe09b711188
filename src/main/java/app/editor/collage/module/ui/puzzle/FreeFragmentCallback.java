/*
 * Adds an image loaded by StickerImageLoader to a PuzzleFreeFragment's puzzleView as a sticker.
 * The sticker's size comes from the first entry of fragment.puzzleModels. Both callbacks return
 * without effect while the activity is null, destroyed or finishing. A failure only shows the
 * R.string.f6 message.
 */
package app.editor.collage.module.ui.puzzle;

import android.graphics.Bitmap;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;

import app.base.ui.util.MessageDisplay;
import app.sticker.loader.StickerImageLoader;

/**
 * Callback to handle loading of images into puzzle for free-form layout.
 */
public class FreeFragmentCallback implements StickerImageLoader.BitmapCallback {
    public final PuzzleFreeFragment fragment;

    public FreeFragmentCallback(PuzzleFreeFragment fragment) {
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
            addSticker(bitmap);
        }
    }

    /**
     * Adds a loaded bitmap as a sticker, sized after the first layout entry.
     *
     * @param bitmap The decoded image.
     */
    private void addSticker(Bitmap bitmap) {
        // With no layout entries nothing is added, so the loaded bitmap is dropped.
        if (fragment.puzzleModels != null && fragment.puzzleModels.size() > 0) {
            PuzzleFreeBean bean = fragment.puzzleModels.get(0);

            float viewWidth = fragment.binding.puzzleView.getWidth();
            float viewHeight = fragment.binding.puzzleView.getHeight();

            float centerX = bean.getCenterX();
            float centerY = bean.getCentetY();
            float widthRatio = bean.getWidthRatio() / 100f;

            float size;
            // The center values take part only in this check. If the view is unmeasured or any of
            // the three values is zero, size stays 0 and the sticker gets scale 0. Otherwise a
            // 1000-wide view with a width ratio of 30 gives size 1000 × 0.30 = 300, and a 600-wide
            // bitmap then gets scale 0.5.
            if (viewWidth == 0 || viewHeight == 0 ||
                    centerX / 100f == 0 || centerY / 100f == 0 || widthRatio == 0) {
                size = 0;
            } else {
                size = viewWidth * widthRatio;
            }

            fragment.binding.puzzleView.addStickerAt(
                    bitmap,
                    size / bitmap.getWidth(),  // scale
                    0, 0, 0, 0,
                    fragment.defaultSource
            );
        }
    }
}
