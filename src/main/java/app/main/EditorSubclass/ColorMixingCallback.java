package app.main.EditorSubclass;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.ColorMixingLayout;

/**
 * On a result the adjusted bitmap goes to saveEditedBitmap. On close only cancelSelectStatus2 runs.
 */
public class ColorMixingCallback implements ColorMixingLayout.Callback {
    public final EditFragment fragment;

    public ColorMixingCallback(final EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultBitmap(final Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void closeTool() {
        fragment.cancelSelectStatus2();
    }

}
