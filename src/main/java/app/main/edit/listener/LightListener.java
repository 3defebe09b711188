package app.main.edit.listener;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.LightLayout;

/**
 * Light adjustment listener bound to one edit fragment.
 */
public class LightListener implements LightLayout.OnLightListener {
    public final EditFragment fragment;

    public LightListener(EditFragment fragment) {
        this.fragment = fragment;
    }

}
