/*
 * Passes the filter tool's outcome to the edit fragment: a confirmed bitmap goes to
 * saveEditedBitmap, and a cancel calls cancelSelectStatus2. Nothing is kept in between.
 */
package app.main.EditorSubclass;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.FilterLayout;

public class FilterCallback implements FilterLayout.Callback {
    public final EditFragment fragment;

    public FilterCallback(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(final Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void onCancel() {
        fragment.cancelSelectStatus2();
    }
}
