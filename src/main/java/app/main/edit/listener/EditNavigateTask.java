package app.main.edit.listener;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

import app.assetcache.BitmapFitUtils;

/**
 * Copies the stickers, overlays, input bitmap and on-screen image rectangle into saveOptions, then
 * navigates.
 */
public final class EditNavigateTask implements Runnable {

    public final EditFragment editFragment;

    public EditNavigateTask(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public final void run() {
        EditFragment fragment = editFragment;

        fragment.saveOptions.setStickers(fragment.binding.stickerContainer.getAllStickerView());
        fragment.saveOptions.setOverlays(fragment.binding.overlayLayout.getAllStickerView());
        fragment.saveOptions.setBitmap(fragment.inputBitmap);
        // All options are filled before navigating, so the next destination finds them complete.
        fragment.saveOptions.imageRect = BitmapFitUtils.getImageRect(fragment.binding.imageView);

        // findNavController throws when the fragment has no NavController, and navigate throws for
        // an action unknown from the current destination.
        try {
            NavController nav = NavHostFragment.findNavController(fragment);
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.q7);
            nav.navigate(action);
        } catch (Exception e) {
            // navigation errors are ignored
        }
    }
}
