/*
 * A click listener for each preview page that inverts the view model's fullscreen flag.
 */
package app.base.ui.preview.image;

import android.view.View;

import app.base.ui.preview.image.ImagePreviewFragment.ImagePagerAdapter;

public final class ToggleClickListener implements View.OnClickListener {
    public final ImagePagerAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewViewModel viewModel = this.adapter.viewModel;
        Boolean value = viewModel.fullscreen.getValue();
        // The value is unboxed here, so a null flag would throw; FullscreenObserver reacts to the
        // new value.
        viewModel.fullscreen.setValue(!value);
    }

    public ToggleClickListener(ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }
}
