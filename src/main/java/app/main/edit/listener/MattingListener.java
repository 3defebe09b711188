package app.main.edit.listener;

import android.graphics.Bitmap;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.MattingLayout;

/**
 * Matting callback bound to one edit fragment.
 */
public class MattingListener implements MattingLayout.MattingCallback {
    public final EditFragment fragment;

    public MattingListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMattingClose() {
        fragment.cancelSelectStatus2();
    }

    @Override
    public void onMattingResult(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }
}
