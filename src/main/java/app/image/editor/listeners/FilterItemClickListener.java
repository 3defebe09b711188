/*
 * Turns a click on a filter item into a seek-bar toggle on the FilterLayout that owns the adapter.
 */
package app.image.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterItemClickListener implements View.OnClickListener
{

    public final FilterLayout.FilterAdapter adapter;

    public FilterItemClickListener(FilterLayout.FilterAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        // The clicked view is not used; every item triggers the same toggle.
        FilterLayout.toggleSeekBar(adapter.filterLayout);
    }
}
