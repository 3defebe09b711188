/*
 * Watches the picked-image value: a non-empty value is loaded as a bitmap with ImageAddCallback,
 * then the shared value is reset to empty.
 */
package app.main.edit.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.edit.EditFragment;

import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;

public final class TextObserver implements Observer<String> {

    public final EditFragment editFragment;

    public TextObserver(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public final void onChanged(String text) {
        EditFragment fragment = editFragment;

        // The empty value posted below comes back through this method and is skipped here, so it
        // does not start another load.
        if (!TextUtils.isEmpty(text)) {
            StickerImageLoader.BitmapCallback callback = new ImageAddCallback(fragment);
            StickerImageLoader.loadBitmapAsync(fragment.activity, 720, text, callback);
            // consume the pending value so it is not handled again
            ((App) App.instance).pickerData.addImage.postValue("");
        }
    }
}
