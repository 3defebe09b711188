package app.main.editorsubclass.windowfocushandler;

import android.graphics.Bitmap;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * On a result the image on its new background goes to saveEditedBitmap. On close only
 * cancelSelectStatus2 runs.
 */
public class MattingBackgroundListener implements AddBackgroundLayout.AddBackgroundListener {

    public final EditFragment fragment;

    public MattingBackgroundListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultBitmap(Bitmap bitmap) {
        fragment.saveEditedBitmap(bitmap);
    }

    @Override
    public void closePanel() {
        fragment.cancelSelectStatus2();
    }

}
