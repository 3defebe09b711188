/*
 * Handles the select-all button by posting true to dialogState.selectAll; observers get it on the
 * main thread after the click returns.
 */
package app.ui.media.gallery.page.image;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public SelectAllClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialogState.selectAll.postValue(true);
    }
}
