/*
 * Resets the filter panel to no filter whichever list position was tapped. It applies a plain
 * GPUImageFilter, records a BackgroundItem of type NONE as the selection, hides the seek bar, and
 * marks the held position as selected.
 */
package app.ui.listeners;

import android.view.View;

import app.background.editor.model.BackgroundItem;
import app.ui.filter.tools.AboutBinding;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterApplyClickListener implements View.OnClickListener {
    public FilterApplyClickListener(FilterLayout.FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final FilterLayout.FilterAdapter adapter = this.adapter;
        int index = this.position;
        // A bare GPUImageFilter passes the image through unchanged, which clears any filter
        // applied earlier.
        FilterLayout.applyFilter(adapter.filterLayout, new GPUImageFilter());
        adapter.filterLayout.selectedItem = new BackgroundItem(null, AboutBinding.FilterType.NONE);
        // The seek bar is hidden together with the NONE selection, so no strength control stays
        // visible for it.
        adapter.filterLayout.seekBar.setVisibility(View.GONE);
        FilterLayout.selectItem(adapter.filterLayout, index);
    }

    public final FilterLayout.FilterAdapter adapter;

    public final int position;
}
