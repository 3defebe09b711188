/*
 * Toggles the seek bar of the adapter's FilterLayout on each click through the static
 * FilterLayout.toggleSeekBar, reading filterLayout at click time.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterOpenClickListener implements View.OnClickListener {
    public FilterOpenClickListener(FilterLayout.FilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        FilterLayout filterLayout = this.adapter.filterLayout;
        FilterLayout.toggleSeekBar(filterLayout);
    }

    public final FilterLayout.FilterAdapter adapter;
}
