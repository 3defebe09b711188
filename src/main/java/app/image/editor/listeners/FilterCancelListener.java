/*
 * Passes a click to the FilterLayout's callback as a cancel, and does nothing when no callback is
 * set.
 */
package app.image.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.FilterLayout;

public final class FilterCancelListener implements View.OnClickListener
{

    public final FilterLayout layout;

    public FilterCancelListener(FilterLayout layout)
    {
        this.layout = layout;
    }


    @Override
    public final void onClick(View view)
    {
        // Read at click time, so a callback set after construction is used.
        FilterLayout.Callback callback = layout.callback;
        if (callback != null)
            callback.onCancel();
    }
}
