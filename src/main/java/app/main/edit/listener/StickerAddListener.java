/*
 * Records each sticker view added to the image sticker layer by appending it to the fragment's
 * stickerViews collection, so the fragment can reach every added sticker later.
 */
package app.main.edit.listener;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.StickerView;

public final class StickerAddListener implements StickerImageGroupLayout.AddStickerListener {

    public final EditFragment fragment;

    public StickerAddListener(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStickerAdded(StickerView stickerView) {
        EditFragment editFragment = fragment;
        editFragment.stickerViews.add(stickerView);
    }
}
