/*
 * Observes background image paths for the free layout. A non-empty path is loaded asynchronously
 * through StickerImageLoader with 3200, and the result is delivered to BackgroundCallback. Empty
 * values are ignored.
 */
package app.collage.module.main.ui.puzzle;
import app.editor.collage.module.ui.puzzle.BackgroundCallback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import java.util.Objects;

public final class FreeTextObserver implements Observer {

    public final PuzzleFreeFragment fragment;

    public FreeTextObserver(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PuzzleFreeFragment puzzleFreeFragment = fragment;
        String text = (String) obj;
        Objects.requireNonNull(puzzleFreeFragment);
        // After a load starts, the shared addBackground value is reset to an empty string. This
        // check skips that reset value, so each posted path is handled once.
        if (!TextUtils.isEmpty(text)) {
            StickerImageLoader.loadBitmapAsync(puzzleFreeFragment.activity, 3200, text, new BackgroundCallback(puzzleFreeFragment));
            ((App) App.instance).pickerData.addBackground.postValue("");
        }
    }

}
