/*
 * Observes replacement image paths for the template layout. A non-empty path is loaded
 * asynchronously with 540, and the result goes to SaveBitmapCallback together with that same path.
 * Empty values are ignored.
 */
package app.collage.module.main.ui.puzzle;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.main.ui.launch.App;
import app.puzzle.feature.editor.ui.listeners.SaveBitmapCallback;
import app.sticker.loader.StickerImageLoader;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;

import java.util.Objects;

public final class ModelTextObserver implements Observer {

    public final PuzzleModelFragment fragment;

    public ModelTextObserver(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PuzzleModelFragment puzzleModelFragment = fragment;
        String text = (String) obj;
        Objects.requireNonNull(puzzleModelFragment);
        // Once a load starts, puzzleReplace is reset to an empty string. This guard then skips
        // that value, so a path is processed only once per post.
        if (!TextUtils.isEmpty(text)) {
            StickerImageLoader.loadBitmapAsync(puzzleModelFragment.activity, 540, text, new SaveBitmapCallback(puzzleModelFragment, text));
            ((App) App.instance).pickerData.puzzleReplace.postValue("");
        }
    }

}
