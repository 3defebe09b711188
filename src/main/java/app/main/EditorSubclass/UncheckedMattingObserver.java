/*
 * Starts a 3200-pixel asynchronous load for each non-empty matting URI, with MattingCallback
 * handling the result, and then posts "" to the picker's matting value. Unlike
 * CheckedMattingObserver, it loads without checking for a listener first; MattingCallback makes
 * that check when the bitmap arrives.
 */
package app.main.EditorSubclass;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.base.ui.NavigableFragment;
import app.main.ui.launch.App;
import app.sticker.loader.StickerImageLoader;
import com.dravorio.app.library.ui.edit.EditFragment;

public class UncheckedMattingObserver implements Observer<String> {
    public final EditFragment fragment;

    public UncheckedMattingObserver(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final String uri) {
        if (!TextUtils.isEmpty(uri)) {
            NavigableFragment host = fragment;
            String tag = EditFragment.TAG;
            // load the image at 3200 pixels
            StickerImageLoader.loadBitmapAsync(host.activity, 3200, uri, new MattingCallback(this));

            final App app = (App) App.instance;
            app.pickerData.matting.postValue("");
        }
    }
}
