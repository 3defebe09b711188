package app.ui.listeners;

import android.view.View;

import app.background.editor.model.BackgroundItem;

import com.rennelia.imagelibrary.view.FilterLayout;

import java.util.Objects;

// Click listener for filter items
public final class FilterItemClickListener implements View.OnClickListener {
    public final BackgroundItem item;
    public final int position;
    public final FilterLayout.FilterAdapter owner;

    public FilterItemClickListener(FilterLayout.FilterAdapter adapter, BackgroundItem item, int position) {
        this.owner = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.owner);
        // Only process if not already selected
        if (!this.item.selected) {
            FilterLayout layout = this.owner.filterLayout;

            // Update the selected item in the filter layout
            layout.selectedItem = this.item;
            
            // Apply the selected filter to the image
            FilterLayout.applyFilter(layout, layout.createFilter(this.item.type));
            
            // Update the selection state in the UI
            FilterLayout.selectItem(this.owner.filterLayout, this.position);
        }
    }
}
