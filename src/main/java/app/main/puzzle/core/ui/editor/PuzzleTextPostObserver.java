/*
 * Works like the image observer but for stickers: a non-empty template string is loaded as a
 * bitmap asynchronously and delivered to a FreeFragmentSaveCallback, then pickerData.addSticker is
 * reset to an empty string.
 */
package app.main.puzzle.core.ui.editor;
import app.editor.collage.module.ui.puzzle.FreeFragmentSaveCallback;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;

import java.util.Objects;

public final class PuzzleTextPostObserver implements Observer {
    public final PuzzleFreeFragment fragment;

    public PuzzleTextPostObserver(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        String template = (String) o;
        PuzzleFreeFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);

        // Null or empty strings are ignored, so the reset value cannot start another load if it is
        // delivered here.
        if (!TextUtils.isEmpty(template)) {
            StickerImageLoader.loadBitmapAsync(fragment.activity, 540, template, new FreeFragmentSaveCallback(fragment));
            ((App)App.instance).pickerData.addSticker.postValue("");
        }
    }
}
