/*
 * Watches the picked sticker path. A non-empty path starts an asynchronous bitmap load whose
 * BitmapLoadCallback adds the result as a sticker, and then "" is posted to addSticker to clear
 * the shared value.
 */
package app.main.editor.puzzle.ui.handlers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.Objects;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;

public final class PreviewPathObserver implements Observer {
    public final PuzzleModelFragment fragment;

    public PreviewPathObserver(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        String path = (String) value;
        Objects.requireNonNull(puzzleModelFragment);
        // Null or empty paths, including a reset to "", are skipped, so one pick leads to one
        // load.
        if (!TextUtils.isEmpty(path)) {
            StickerImageLoader.loadBitmapAsync(puzzleModelFragment.activity, 540, path, new BitmapLoadCallback(puzzleModelFragment));
            App app = (App) App.instance;
            app.pickerData.addSticker.postValue("");
        }
    }
}
