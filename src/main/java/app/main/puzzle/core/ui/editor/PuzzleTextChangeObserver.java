/*
 * Observes a template string and, when it is non-empty, loads it as a bitmap asynchronously into a
 * FreeFragmentCallback for the fragment, then posts an empty string to the app's
 * pickerData.addImage.
 */
package app.main.puzzle.core.ui.editor;
import app.editor.collage.module.ui.puzzle.FreeFragmentCallback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import java.util.Objects;

public final class PuzzleTextChangeObserver implements Observer {
    public final PuzzleFreeFragment fragment;

    public PuzzleTextChangeObserver(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String pendingTemplate = (String) o;
        PuzzleFreeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);

        // Null and empty values are skipped, so the empty reset value does nothing if it reaches
        // this observer; a non-String value fails at the cast above.
        if (!TextUtils.isEmpty(pendingTemplate)) {
            StickerImageLoader.loadBitmapAsync(fragment.activity, 540, pendingTemplate, new FreeFragmentCallback(fragment));
            ((App) App.instance).pickerData.addImage.postValue("");
        }
    }
}
