/*
 * Passes the doodle tool's outcome to the edit fragment: a saved bitmap goes to saveEditedBitmap,
 * and a cancel calls cancelSelectStatus2. The class keeps no state of its own.
 */
package app.main.EditorSubclass;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.DoodleViewLayout;

public class DoodleCallback implements DoodleViewLayout.DoodleSaveCallback {
    public final EditFragment fragment;

    public DoodleCallback(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaved(final Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void onCancel() {
        fragment.cancelSelectStatus2();
    }
}
