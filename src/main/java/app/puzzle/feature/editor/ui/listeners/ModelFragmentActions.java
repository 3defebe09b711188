/*
 * Handles sticker panel actions for the puzzle model fragment and works on its sticker group
 * rather than a puzzle view. Custom click opens image selection, and a picked path becomes a
 * bitmap sticker. Close and hide both empty stickerViews and clear the selection.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.imageeditor.ui.listeners.StickerFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.rennelia.imagelibrary.view.StickerView;

import app.util3.AppUtilKt;

/**
 * Concrete implementation to handle sticker actions.
 */
public class ModelFragmentActions implements StickerFragment.StickerActionListener {
    public final PuzzleModelFragment fragment;

    public ModelFragmentActions(PuzzleModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomClick() {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(AppUtilKt.imageSelectDirections("addSticker"));
    }

    @Override
    public void onClose() {
        // Only onClose takes the listed stickers off the sticker group. onHide keeps them in place
        // and just forgets the list.
        for (StickerView view : fragment.stickerViews) {
            fragment.binding.stickerGroup.removeSticker(view);
        }
        fragment.stickerViews.clear();
        fragment.clearSelection();
    }

    @Override
    public void onStickerSelected(String path) {
        // decodeFile gives null for an unreadable file, and addBitmapSticker receives it
        // unchanged.
        fragment.binding.stickerGroup.addBitmapSticker(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onHide() {
        fragment.stickerViews.clear();
        fragment.clearSelection();
    }
}
