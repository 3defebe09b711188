/*
 * Bridges the crop layout's yes-or-close listener to the edit fragment; only the close path is
 * handled here, through cancelSelectStatus2.
 */
package app.main.edit.listener;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.CropEditLayout;

public class CropListener implements CropEditLayout.YesOrCloseListener {
    public final EditFragment fragment;

    public CropListener(EditFragment editFragment) {
        fragment = editFragment;
    }

    /** Closing the crop panel only clears the tool selection. */
    @Override
    public void closeTool() {
        fragment.cancelSelectStatus2();
    }
}
