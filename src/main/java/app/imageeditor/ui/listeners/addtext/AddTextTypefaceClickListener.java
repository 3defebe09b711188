/*
 * Click handler for one typeface row. It stores the row index as the adapter's selection, reports
 * the matching entry of the owner's fontPaths to the AddTextListener, then rebinds every row.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.View;

import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;

public class AddTextTypefaceClickListener implements View.OnClickListener {
    public final int itemPosition;
    public final AddTextTypefaceLayout.TypefaceAdapter adapter;

    public AddTextTypefaceClickListener(AddTextTypefaceLayout.TypefaceAdapter adapter, int position) {
        this.itemPosition = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Unlike the colour handlers there is no same-row check, so re-tapping the selected font
        // reports it again. itemPosition must be a valid index into fontPaths.
        adapter.selectedPosition = itemPosition;
        AddTextTypefaceLayout owner = adapter.owner;
        AddTextLayout.AddTextListener addTextListener = owner.addTextListener;
        if (addTextListener != null) {
            addTextListener.onFontSelected(owner.fontPaths.get(itemPosition));
        }
        adapter.notifyDataSetChanged();
    }
}
