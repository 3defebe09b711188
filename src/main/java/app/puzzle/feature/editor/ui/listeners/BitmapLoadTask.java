/*
 * Decodes each path in the list into a bitmap and drops any path that gives null, so the map can
 * be smaller than the list or empty. It then posts a PuzzleLayoutRunnable with the result to the
 * main looper, so run can be called from a worker thread.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.sticker.loader.StickerImageLoader;
import app.main.puzzle.core.ui.editor.PuzzleLayoutRunnable;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class BitmapLoadTask implements Runnable {
    public final PuzzleModelFragment fragment;
    public final ArrayList paths;

    public BitmapLoadTask(PuzzleModelFragment fragment, ArrayList paths) {
        this.fragment = fragment;
        this.paths = paths;
    }

    @Override
    public final void run() {
        // Insertion order keeps the bitmaps in path order. The bitmap is the key and the path is
        // the value.
        LinkedHashMap<Bitmap, String> images = new LinkedHashMap<>();
        for (String path : (ArrayList<String>) paths) {
            Bitmap bitmap = StickerImageLoader.loadBitmap(fragment.activity, 540, path);
            if (bitmap != null) {
                images.put(bitmap, path);
            }
        }
        // Hand the decoded images back to the main thread
        new Handler(Looper.getMainLooper()).post(new PuzzleLayoutRunnable(fragment, images));
    }
}
