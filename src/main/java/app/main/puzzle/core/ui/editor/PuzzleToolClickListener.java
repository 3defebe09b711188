/*
 * Maps a tapped tool in the free puzzle's item list to an action on the stored sticker's bitmap.
 * The item's name is compared with localized string resources, so the match follows the current
 * language. Two names open a CropLayout or a FilterLayout seeded with the bitmap and shown through
 * showStickerGroup, and two others replace the bitmap with a flipped copy.
 */
package app.main.puzzle.core.ui.editor;
import app.main.editor.puzzle.ui.handlers.CropCallback;
import app.collage.module.main.ui.puzzle.FilterCallback;

import app.util3.AppUtilKt;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.CropLayout;
import com.rennelia.imagelibrary.view.FilterLayout;

public final class PuzzleToolClickListener implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment fragment;

    public PuzzleToolClickListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int index) {
        // index must be a valid position in backgroundItems; the name is read even when no sticker
        // is stored.
        String name = fragment.backgroundItems.get(index).name;
        // With no stored sticker, or a name that matches none of the four resources, the tap does
        // nothing.
        if (fragment.stickerView != null) {

            if (fragment.getResources().getString(R.string.c1).equals(name)) {
                CropLayout cropLayout = new CropLayout(fragment.activity);
                cropLayout.setBitmap(fragment.stickerView.getImageBitmap());
                cropLayout.setmCropEditListener(new CropCallback(fragment));
                fragment.showStickerGroup(cropLayout);
            } else if (fragment.getResources().getString(R.string.gw).equals(name)) {
                FilterLayout filterLayout = new FilterLayout(fragment.activity);
                filterLayout.setBitmap(fragment.stickerView.getImageBitmap());
                filterLayout.setCallback(new FilterCallback(fragment));
                fragment.showStickerGroup(filterLayout);
            } else if (fragment.getResources().getString(R.string.cc).equals(name)) {
                // The two flip actions differ only in which of the first two flipBitmap flags is
                // true; the result replaces the sticker's image directly, and no layout is shown.
                fragment.stickerView.setImageBitmap(AppUtilKt.flipBitmap(fragment.stickerView.getImageBitmap(), true, false, false));
            } else if (fragment.getResources().getString(R.string.cf).equals(name)) {
                fragment.stickerView.setImageBitmap(AppUtilKt.flipBitmap(fragment.stickerView.getImageBitmap(), false, true, false));
            }
        }
    }
}
