package app.picker.selector.ui;

import android.view.View;

import java.util.ArrayList;

import app.base.ui.selector.picker.BaseFragment;

/**
 * The picker's confirm button: hands on the picks of multi mode, in pick order.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        // A copy, so the receivers keep the list as it was when confirmed.
        fragment.onImagesSelected(new ArrayList<>(fragment.selectedPaths));
    }

    public ConfirmClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
