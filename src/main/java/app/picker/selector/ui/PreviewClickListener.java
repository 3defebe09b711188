/*
 * Opens the fragment's preview with its current selectedPaths when the bound view is tapped.
 */
package app.picker.selector.ui;

import android.view.View;

import app.base.ui.selector.picker.BaseFragment;

public final class PreviewClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        fragment.showPreview(fragment.selectedPaths);
    }

    public PreviewClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
