/*
 * Mirror panel callback that routes the mirrored bitmap into the fragment's saveEditedBitmap and,
 * when the panel closes, resets the current tool through cancelSelectStatus2.
 */
package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.MirrorLayout;

public class MirrorLayoutListener implements MirrorLayout.Callback {

    public final EditFragment fragment;

    public MirrorLayoutListener(EditFragment editFragment) {
        fragment = editFragment;
    }

    @Override
    public void applyResultBitmap(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void closePanel() {
        fragment.cancelSelectStatus2();
    }
}
