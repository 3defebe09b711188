/*
 * Passes the bitmap produced by the light adjustment layout to the fragment's saveEditedBitmap,
 * the same path used by the mirror, matting and template panels.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.LightLayout;

public class LightListener implements LightLayout.LightListener {
    public final EditFragment fragment;

    public LightListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void applyBitmap(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

}
