package app.main.EditorSubclass;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.ColorMixingLayout;

/**
 * Keeps the editing fragment for ColorMixingLayout callbacks; it overrides no methods itself.
 */
public class ColorMixingCallback implements ColorMixingLayout.Callback {
    public final EditFragment fragment;

    public ColorMixingCallback(final EditFragment fragment) {
        this.fragment = fragment;
    }

}
