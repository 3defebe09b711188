/*
 * Runnable that hands the current edit state to the save screen and navigates there through the
 * fragment's NavController.
 */
package app.main.edit.listener;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;

import app.assetcache.BitmapFitUtils;

/**
 * Copies the stickers, text stickers, input bitmap, on-screen image rectangle and image type into
 * the activity's save view model, then navigates.
 */
public final class EditNavigateTask implements Runnable {

    public final EditFragment editFragment;

    public EditNavigateTask(EditFragment editFragment) {
        this.editFragment = editFragment;
    }

    @Override
    public final void run() {
        EditFragment fragment = editFragment;

        // Views from stickerImageGroupLayout go to setStickers and views from stickerGroupLayout
        // go to setStickerMap, so the two layers stay separate.
        fragment.saveViewModel.setStickers(fragment.binding.stickerImageGroupLayout.getAllStickerView());
        fragment.saveViewModel.setStickerMap(fragment.binding.stickerGroupLayout.getAllStickerView());
        fragment.saveViewModel.setBitmap(fragment.inputBitmap);
        // The rectangle is taken when the task runs, so it matches the image view's layout at that
        // moment.
        fragment.saveViewModel.rect = BitmapFitUtils.getImageRect(fragment.binding.imageView);
        fragment.saveViewModel.format = fragment.saveOptions.type;

        try {
            NavController nav = NavHostFragment.findNavController(fragment);
            // An action-only direction carries no arguments, so all data travels through
            // saveViewModel.
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.q7);
            nav.navigate(action);
        } catch (Exception e) {
            // navigation errors are ignored
        }
    }
}
