/*
 * Starts saving the free-form puzzle. When the ad SDK reports that ads are shown, a confirm dialog
 * opens with a FreeAdCallback that decides what follows. Otherwise an ExportRunnable runs
 * directly.
 */
package app.puzzle.feature.editor.ui.listeners;

import app.collage.module.main.ui.puzzle.ExportRunnable;
import app.collage.module.main.ui.puzzle.FreeAdCallback;

import android.view.View;

import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;

import com.dravorio.app.library.ui.puzzle.PuzzleFreeFragment;
import com.pridelor.adlibrary.QAdSdk;

public final class SaveClickListener implements View.OnClickListener {
    public final PuzzleFreeFragment fragment;

    public SaveClickListener(PuzzleFreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (QAdSdk.getInstance().isShowAd()) {
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            dialog.callback = new FreeAdCallback(fragment);
            dialog.show(fragment.getChildFragmentManager(), "VideoEditSaveDialog");
        } else {
            // Posting to the content view runs the export later on the UI thread instead of inside
            // the click callback.
            fragment.binding.contentView.post(new ExportRunnable(fragment));
        }
    }
}
