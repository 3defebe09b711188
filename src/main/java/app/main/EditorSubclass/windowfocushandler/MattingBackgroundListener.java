package app.main.editorsubclass.windowfocushandler;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.dravorio.app.library.ui.edit.EditFragment;

/**
 * Holds the editing fragment for background-layout callbacks and overrides no methods itself.
 */
public class MattingBackgroundListener implements AddBackgroundLayout.AddBackgroundListener {

    public final EditFragment fragment;

    public MattingBackgroundListener(EditFragment fragment) {
        this.fragment = fragment;
    }

}
