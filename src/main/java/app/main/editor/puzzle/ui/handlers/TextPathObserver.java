/*
 * Watches the picked background path. A non-empty path starts an asynchronous bitmap load handled
 * by BackgroundCallback, and then "" is posted to addBackground to clear the shared value.
 */
package app.main.editor.puzzle.ui.handlers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.Objects;

import app.main.ui.launch.App;
import app.puzzle.feature.editor.ui.listeners.BackgroundCallback;
import app.sticker.loader.StickerImageLoader;

public final class TextPathObserver implements Observer {
    public final PuzzleModelFragment fragment;

    public TextPathObserver(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onChanged(Object value) {
        PuzzleModelFragment puzzleModelFragment = this.fragment;
        String path = (String) value;
        Objects.requireNonNull(puzzleModelFragment);
        // Null or empty paths, including a reset to "", are skipped, so one pick starts one load.
        if (!TextUtils.isEmpty(path)) {
            StickerImageLoader.loadBitmapAsync(puzzleModelFragment.activity, 1080, path, new BackgroundCallback(puzzleModelFragment));
            App app = (App) App.instance;
            app.pickerData.addBackground.postValue("");
        }
    }
}
