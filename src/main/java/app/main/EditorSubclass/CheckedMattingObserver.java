/*
 * Turns each non-empty path posted for the background picker into a 3200-pixel asynchronous load,
 * handled by AddBackgroundCallback. The load starts only if the fragment has a background layout.
 * The picker value is then reset to "" either way.
 */
package app.main.EditorSubclass;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;
import com.dravorio.app.library.ui.edit.EditFragment;

public class CheckedMattingObserver implements Observer<String> {
    public final EditFragment fragment;

    public CheckedMattingObserver(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final String path) {
        if (!TextUtils.isEmpty(path)) {
            EditFragment editFragment = fragment;
            // load the image at 3200 pixels
            if (editFragment.backgroundListener != null) {
                StickerImageLoader.loadBitmapAsync(editFragment.activity, 3200, path, new AddBackgroundCallback(this));
            }

            final App app = (App) App.instance;
            // The reset to "" is ignored by the isEmpty check above, so it starts no second load.
            app.pickerData.addBackground.postValue("");
        }
    }
}
