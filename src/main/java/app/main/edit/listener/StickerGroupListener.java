/*
 * When the sticker layer reports that no sticker is selected, the main panel is hidden, matching
 * the hidden state set after a delete.
 */
package app.main.edit.listener;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;

public final class StickerGroupListener implements StickerGroupLayout.NoneSelectedListener {

    public final EditFragment fragment;

    public StickerGroupListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNoneSelected() {
        fragment.setMainPanelVisible(false);
    }
}
