/*
 * Rebuilds the free-puzzle stickers by pairing puzzleImages with puzzleModels by index. Each
 * bitmap is loaded synchronously on the running thread and placed from its stored percent layout
 * with a small random rotation. FreeFragmentInitTask is posted to the main thread once every image
 * has been handled.
 */
package app.main.editor.puzzle.ui.handlers;
import app.editor.collage.module.ui.puzzle.FreeFragmentInitTask;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.bean.PuzzleFreeBean;

import app.sticker.loader.StickerImageLoader;

public final class StickerRestoreTask implements Runnable {
    public final PuzzleFreeFragment fragment;

    public StickerRestoreTask(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.fragment.puzzleImages.size(); i++) {
            String path = this.fragment.puzzleImages.get(i);
            // puzzleModels needs an entry for every index of puzzleImages, otherwise get throws
            // IndexOutOfBoundsException.
            PuzzleFreeBean puzzleFreeBean = this.fragment.puzzleModels.get(i);
            // Random rotation between -5 and 5 degrees
            int random = (int) (((Math.random() * 10.0d) - 5.0d) + 0.5d);
            float width = (float) this.fragment.binding.freeStickerGroup.getWidth();
            float height = (float) this.fragment.binding.freeStickerGroup.getHeight();
            // Stored values are percents: a centerX of 50 on a 1000-pixel-wide group places the
            // sticker at x 500.
            float centerX = ((float) puzzleFreeBean.getCenterX()) / 100.0f;
            float centetY = ((float) puzzleFreeBean.getCentetY()) / 100.0f;
            float widthRatio = ((float) puzzleFreeBean.getWidthRatio()) / 100.0f;
            float scaledWidth = 0.0f;
            float posY = 0.0f;
            float posX = 0.0f;
            // If the group has not been measured or any stored value is 0, the size and position
            // all stay 0.
            if (!(width == 0.0f || height == 0.0f || centerX == 0.0f || centetY == 0.0f || widthRatio == 0.0f)) {
                scaledWidth = width * widthRatio;
                posX = width * centerX;
                posY = height * centetY;
            }
            Bitmap loadBitmap = StickerImageLoader.loadBitmap(this.fragment.activity, 720, path);
            if (loadBitmap != null) {
                // The scale is target width over bitmap width: widthRatio 40 on 1000 pixels wants
                // 400, so an 800-wide bitmap gets 0.5. A failed load skips that model.
                this.fragment.binding.freeStickerGroup.addStickerAt(loadBitmap, scaledWidth / ((float) loadBitmap.getWidth()), posX, posY, puzzleFreeBean.getZ(), (float) random, this.fragment.defaultSource);
            }
        }
        new Handler(Looper.getMainLooper()).post(new FreeFragmentInitTask(this.fragment));
    }
}
