package app.main.edit.listener;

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
}
