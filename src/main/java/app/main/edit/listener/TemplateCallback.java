/*
 * Template-style panel callback whose close only hides the sub-panel while confirm saves the
 * bitmap; ImageAddCallback uses it for the add-image panel.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.TemplateLayout;

public class TemplateCallback implements TemplateLayout.YesOrCloseListener {

    public final EditFragment fragment;

    public TemplateCallback(EditFragment editFragment) {
        fragment = editFragment;
    }

    @Override
    public void onClose() {
        fragment.hideSubPanel();
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }
}
