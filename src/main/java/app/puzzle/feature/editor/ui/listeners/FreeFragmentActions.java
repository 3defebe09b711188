/*
 * Handles sticker panel actions for the free-form puzzle fragment. A custom click navigates to
 * image selection, and a chosen file path is decoded into a bitmap sticker on the puzzle view.
 * Closing or hiding the panel empties the fragment's stickerViews list and clears its selection.
 */
package app.puzzle.feature.editor.ui.listeners;

import android.graphics.BitmapFactory;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.imageeditor.ui.listeners.StickerFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.rennelia.imagelibrary.view.StickerView;

import app.util3.AppUtilKt;

/**
 * Concrete implementation to handle sticker actions.
 */
public class FreeFragmentActions implements StickerFragment.StickerActionListener {
    public final PuzzleFreeFragment fragment;

    public FreeFragmentActions(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomClick() {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(AppUtilKt.imageSelectDirections("addSticker"));
    }

    @Override
    public void onClose() {
        // onClose removes each listed view from the puzzle view before clearing the list. onHide
        // clears the same list but leaves those stickers on the view.
        for (StickerView view : fragment.stickerViews) {
            fragment.binding.puzzleView.removeSticker(view);
        }
        fragment.stickerViews.clear();
        fragment.clearSelection();
    }

    @Override
    public void onStickerSelected(String path) {
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and that null is
        // passed straight on.
        fragment.binding.puzzleView.addBitmapSticker(BitmapFactory.decodeFile(path));
    }

    @Override
    public void onHide() {
        fragment.stickerViews.clear();
        fragment.clearSelection();
    }
}
