/*
 * Routes the doodle layout's results to the fragment: a saved bitmap goes to saveEditedBitmap, and
 * a cancel only runs cancelSelectStatus2.
 */
package app.main.editorsubclass.windowfocushandler;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleListener implements DoodleViewLayout.DoodleSaveCallback {

    public final EditFragment fragment;

    public DoodleListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaved(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void onCancel() {
        fragment.cancelSelectStatus2();
    }

}
