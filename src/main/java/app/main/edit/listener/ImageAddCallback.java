/*
 * Receives the bitmap loaded for an added image and opens an AddImageLayout panel with it over the
 * current input bitmap. The panel is built only when the fragment has an input bitmap and its
 * activity is alive; a failed load shows a toast instead. Confirming goes through
 * TemplateCallback, which saves the edited bitmap, and closing hides the sub-panel.
 */
package app.main.edit.listener;

import android.app.Activity;
import android.graphics.Bitmap;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.AddImageLayout;
import com.rennelia.imagelibrary.view.StickerView;

import app.base.ui.NavigableFragment;
import app.base.ui.util.MessageDisplay;
import app.imageeditor.ui.binding.AlphaEditorBinding;
import app.sticker.loader.StickerImageLoader;
import app.image.editor.listeners.AddStickerRunnable;

public class ImageAddCallback implements StickerImageLoader.BitmapCallback {
    public final EditFragment editFragment;

    public ImageAddCallback(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public void onFailure() {
        NavigableFragment host = editFragment;
        String tag = EditFragment.TAG;
        MessageDisplay.showToast(host.activity, R.string.f6);
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        EditFragment fragment = editFragment;
        // Without an input bitmap the loaded image is dropped with no message.
        if (fragment.inputBitmap != null) {
            Activity activity = fragment.activity;
            if (activity != null && !activity.isDestroyed() && !fragment.activity.isFinishing()) {
                AddImageLayout layout = new AddImageLayout(fragment.activity);
                layout.setInputBitmap(fragment.inputBitmap);

                // A mutable ARGB_8888 copy is given to the sticker so it does not share the
                // loader's bitmap.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);

                AlphaEditorBinding alphaBinding = layout.binding;
                // If the binding or context is missing the bitmap is not set, but the panel is
                // still shown below.
                if (alphaBinding != null && layout.context != null) {
                    StickerView sticker = layout.stickerView;
                    if (sticker != null) {
                        sticker.setImageBitmap(copy);
                    }else {
                        // the sticker view is not created yet, set the bitmap once the layout is ready
                        AddStickerRunnable task = new AddStickerRunnable(layout, copy);
                        alphaBinding.rootLayout.post(task);
                    }
                }

                TemplateCallback callback = new TemplateCallback(fragment);
                layout.setYesOrCloseListener(callback);

                fragment.showPanel(layout);
            }
        }
    }
}
