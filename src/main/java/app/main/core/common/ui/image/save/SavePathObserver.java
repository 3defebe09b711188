/*
 * Completes a save once a non-empty saved-file path arrives. It records the path, shows the saved
 * file in the controller's target view with Glide, fills the progress bar, and sets the view model
 * to saved and not loading.
 */
package app.main.core.common.ui.image.save;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;

import java.util.Objects;

import com.bumptech.glide.Glide;

public final class SavePathObserver implements Observer {
    public final ImageSaveFragment fragment;

    public SavePathObserver(ImageSaveFragment imageSaveFragment) {
        this.fragment = imageSaveFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ImageSaveFragment imageSaveFragment = (ImageSaveFragment) this.fragment;
        String str = (String) obj;
        Objects.requireNonNull(imageSaveFragment);
        if (!TextUtils.isEmpty(str)) {
            imageSaveFragment.savePath = str;
            // Resets the bitmap path to empty; this method skips empty values.
            imageSaveFragment.bitmapState.path.postValue("");
            Glide.with(imageSaveFragment.controller.target).load(str).into(imageSaveFragment.controller.target);
            // saved is also SaveViewModel's allowBack, so this single post also shows the back
            // view.
            imageSaveFragment.viewModel.saved.postValue(Boolean.TRUE);
            imageSaveFragment.controller.progressBar.setProgress(100);
            imageSaveFragment.viewModel.loading.postValue(Boolean.FALSE);
            imageSaveFragment.isSaved = true;
        }
    }
}
