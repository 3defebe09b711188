/*
 * Handles the edit button by posting true to dialogState.editMode, and observers get it on the
 * main thread after the click returns.
 */
package app.ui.media.gallery.page.image;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class EditClickListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public EditClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialogState.editMode.postValue(true);
    }
}
