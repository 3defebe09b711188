/*
 * Closes the selection bar: it posts false to loadingState and hides bottomBar right away (8 is
 * View.GONE), before the posted value reaches its observers.
 */
package app.ui.media.gallery.page.image;

import android.view.View;

import com.dravorio.app.library.ui.image.ImageFragment;

public final class HideBarClickListener implements View.OnClickListener {
    public final ImageFragment fragment;

    public HideBarClickListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialogState.loadingState.postValue(false);
        fragment.binding.bottomBar.setVisibility(8);
    }
}
