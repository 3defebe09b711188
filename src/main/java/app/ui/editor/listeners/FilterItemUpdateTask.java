/*
 * Refreshes one filter row in the layout's adapter.
 */
package app.ui.editor.listeners;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterItemUpdateTask implements Runnable {
    public final FilterLayout layout;
    public final int position;

    @Override
    public final void run() {
        FilterLayout layout = this.layout;
        int i = position;
        // Adapter rows sit one past the filter position, so position 0 redraws row 1, and row 0 is
        // never touched here.
        layout.adapter.notifyItemChanged(i + 1);
    }

    public FilterItemUpdateTask(FilterLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }
}
