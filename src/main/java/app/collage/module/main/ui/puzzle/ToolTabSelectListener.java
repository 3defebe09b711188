/*
 * Dispatches taps on the template layout's tool list by comparing the tapped item's name with
 * string resources in a fixed order, and the first match wins. Three entries reveal tabLayout at
 * tab 0, 1 or 2. One opens a StickerFragment in the sticker container, and one opens the add-text
 * dialog with empty text. One navigates to a multi-select picker seeded with the current piece
 * paths. A name matching g9 or none of the strings does nothing.
 */
package app.collage.module.main.ui.puzzle;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.imageeditor.ui.listeners.StickerFragment;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import app.main.editor.puzzle.ui.handlers.StickerAddListener;
import app.editor.collage.module.ui.puzzle.TextChangeListener;
import app.puzzle.feature.editor.ui.listeners.ModelFragmentActions;
import app.base.ui.selector.picker.BaseFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

import java.util.ArrayList;

public final class ToolTabSelectListener implements CommonRecyclerViewLayout.OnItemSelectedListener {

    public final PuzzleModelFragment fragment;

    public ToolTabSelectListener(PuzzleModelFragment puzzleModelFragment) {
        this.fragment = puzzleModelFragment;
    }

    @Override
    public final void onItemSelected(int i) {
        PuzzleModelFragment puzzleModelFragment = fragment;
        // templateItems.get(i) is looked up again in each branch, so i must be a valid index into
        // templateItems.
        if (puzzleModelFragment.getResources().getString(R.string.fn).equals(puzzleModelFragment.templateItems.get(i).name)) {
            puzzleModelFragment.binding.tabLayout.setVisibility(View.VISIBLE);
            puzzleModelFragment.binding.tabLayout.setTabSelectPosition(0);
        } else if (puzzleModelFragment.getResources().getString(R.string.gs).equals(puzzleModelFragment.templateItems.get(i).name)) {
            puzzleModelFragment.binding.tabLayout.setVisibility(View.VISIBLE);
            puzzleModelFragment.binding.tabLayout.setTabSelectPosition(1);
        } else if (puzzleModelFragment.getResources().getString(R.string.g_).equals(puzzleModelFragment.templateItems.get(i).name)) {
            // The container is emptied and shown before a fresh StickerFragment replaces whatever
            // currently occupies R.id.h6.
            puzzleModelFragment.binding.stickerContainer.removeAllViews();
            puzzleModelFragment.binding.stickerContainer.setVisibility(View.VISIBLE);
            StickerFragment stickerFragment = new StickerFragment();
            puzzleModelFragment.getChildFragmentManager().beginTransaction().replace(R.id.h6, stickerFragment).commit();
            // commit() only schedules the transaction, so these listeners are set before the new
            // fragment is attached.
            stickerFragment.actionListener = new ModelFragmentActions(puzzleModelFragment);
            puzzleModelFragment.binding.stickerAddLayout.setmOnAddStickerListener(new StickerAddListener(puzzleModelFragment));
        } else if (puzzleModelFragment.getResources().getString(R.string.gb).equals(puzzleModelFragment.templateItems.get(i).name)) {
            puzzleModelFragment.showAddTextDialog("", new TextChangeListener(puzzleModelFragment));
        } else if (puzzleModelFragment.getResources().getString(R.string.fh).equals(puzzleModelFragment.templateItems.get(i).name)) {
            puzzleModelFragment.binding.tabLayout.setVisibility(View.VISIBLE);
            puzzleModelFragment.binding.tabLayout.setTabSelectPosition(2);
        } else if (!puzzleModelFragment.getResources().getString(R.string.g9).equals(puzzleModelFragment.templateItems.get(i).name) && puzzleModelFragment.getResources().getString(R.string.g7).equals(puzzleModelFragment.templateItems.get(i).name)) {
            Bundle bundle = new Bundle();
            bundle.putString(BaseFragment.SELECT_TYPE, "multi");
            bundle.putString("type", "puzzleAdd");
            // The picker allows up to 18 selections and preselects the path of each piece already
            // in puzzleView.
            bundle.putInt("limitCount", 18);
            ArrayList arrayList = new ArrayList();
            for (PuzzlePiece puzzlePiece : puzzleModelFragment.binding.puzzleView.getPuzzlePieces()) {
                arrayList.add(puzzlePiece.path);
            }
            bundle.putSerializable("defaultSelectedList", arrayList);
            NavHostFragment.findNavController(puzzleModelFragment).navigate(R.id.q9, bundle);
        }
    }

}
