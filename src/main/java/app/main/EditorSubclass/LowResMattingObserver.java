/*
 * Turns each non-empty URI posted for the sticker picker into a 720-pixel asynchronous load.
 * ApplyCallback adds the result as a sticker. The picker's addSticker value is then reset to "".
 */
package app.main.EditorSubclass;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.ui.NavigableFragment;
import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;
import com.dravorio.app.library.ui.edit.EditFragment;

public class LowResMattingObserver implements Observer<String> {
    public final EditFragment fragment;

    public LowResMattingObserver(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final String uri) {
        if (!TextUtils.isEmpty(uri)) {
            NavigableFragment host = fragment;
            String tag = EditFragment.TAG;
            // load the image at 720 pixels
            StickerImageLoader.loadBitmapAsync(host.activity, 720, uri, new ApplyCallback(this));

            final App app = (App) App.instance;
            // The reset happens right after the load starts, and the isEmpty check above ignores
            // the "" value.
            app.pickerData.addSticker.postValue("");
        }
    }
}
