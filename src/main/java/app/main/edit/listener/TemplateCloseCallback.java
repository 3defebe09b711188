/*
 * Same confirm path as TemplateCallback, saving through saveEditedBitmap, but closing resets the
 * tool selection with cancelSelectStatus2 instead of only hiding the sub-panel.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.TemplateLayout;

public class TemplateCloseCallback implements TemplateLayout.YesOrCloseListener {

    public final EditFragment fragment;

    public TemplateCloseCallback(EditFragment editFragment) {
        fragment = editFragment;
    }

    @Override
    public void onClose() {
        fragment.cancelSelectStatus2();
    }

    @Override
    public void onConfirm(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }
}
