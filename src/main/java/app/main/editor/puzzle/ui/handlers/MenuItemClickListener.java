/*
 * Dispatches a tap on the free-puzzle menu by the tapped entry's name, compared against four
 * string resources. One entry shows the free layout, one resets the stickers and opens the sticker
 * picker, one opens an empty text dialog, and one navigates to image selection. A name that
 * matches none of them does nothing.
 */
package app.main.editor.puzzle.ui.handlers;
import app.collage.module.main.ui.puzzle.StickerAddCallback;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

import app.imageeditor.ui.listeners.StickerFragment;
import app.util3.AppUtilKt;
import app.puzzle.feature.editor.ui.listeners.FreeFragmentActions;
import app.main.puzzle.core.ui.editor.PuzzleTextEditListener;

public final class MenuItemClickListener implements CommonRecyclerViewLayout.OnItemSelectedListener {
    public final PuzzleFreeFragment fragment;

    public MenuItemClickListener(PuzzleFreeFragment puzzleFreeFragment) {
        this.fragment = puzzleFreeFragment;
    }

    @Override
    public final void onItemSelected(int i) {
        // A null backgroundList, -1, and indices past the end of the list are ignored.
        if (this.fragment.backgroundList != null && this.fragment.backgroundList.size() > i && i != -1) {
            String title = this.fragment.backgroundList.get(i).name;
            // Matching uses the display name, so each entry must be named exactly as one of these
            // resources in the current locale.
            if (this.fragment.getString(R.string.fh).equals(title)) {
                this.fragment.binding.puzzleFreeLayout.setVisibility(View.VISIBLE);
            } else if (this.fragment.getString(R.string.fu).equals(title)) {
                // Existing sticker views and the tracked stickerViews list are both cleared before
                // a fresh StickerFragment is added into container h6.
                this.fragment.binding.stickerContainer.removeAllViews();
                this.fragment.binding.stickerContainer.setVisibility(View.VISIBLE);
                this.fragment.stickerViews.clear();
                StickerFragment newInstance = new StickerFragment();
                this.fragment.getChildFragmentManager().beginTransaction().add(R.id.h6, newInstance).commit();
                // commit() schedules the transaction rather than running it, so actionListener is
                // assigned before the queued add runs.
                newInstance.actionListener = new FreeFragmentActions(this.fragment);
                this.fragment.binding.freeStickerGroup.setmOnAddStickerListener(new StickerAddCallback(this.fragment));
            } else if (this.fragment.getString(R.string.gb).equals(title)) {
                this.fragment.showAddTextDialog("" , new PuzzleTextEditListener(this.fragment));
            } else if (this.fragment.getString(R.string.g7).equals(title)) {
                NavController findNavController = NavHostFragment.findNavController(this.fragment);
                String selectType = ImageSelectControlFragment.SELECT_TYPE;
                findNavController.navigate(AppUtilKt.imageSelectDirections("addImage"));
            }
        }
    }
}
