/*
 * Implements the effects layout's listener interface and keeps the fragment it was built with in
 * fragment.
 */
package app.main.editorsubclass.windowfocushandler;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.EffectsEditLayout;

public class EffectsListener implements EffectsEditLayout.EffectsListener {

    public final EditFragment fragment;

    public EffectsListener(EditFragment fragment) {
        this.fragment = fragment;
    }

}
