/*
 * Click handler for one row of the text colour list. It holds the adapter, the row index and that
 * row's colour item as captured at bind time. A new selection moves the adapter's single selection
 * and reports the item's colour array to the owning layout's AddTextListener.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.View;

import app.imageeditor.ui.model.BackgroundColorItem;

import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public final class AddTextColorClickListener implements View.OnClickListener {
    public final AddTextColorLayout.ColorAdapter adapter;
    public final int position;
    public final BackgroundColorItem colorItem;

    public AddTextColorClickListener(AddTextColorLayout.ColorAdapter colorAdapter, int i, BackgroundColorItem backgroundColorItem) {
        this.adapter = colorAdapter;
        this.position = i;
        this.colorItem = backgroundColorItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AddTextColorLayout.ColorAdapter colorAdapter = this.adapter;
        int i = this.position;
        BackgroundColorItem backgroundColorItem = this.colorItem;
        // Tapping the row that is already selected does nothing, so the listener never hears the
        // same choice twice and no rebind happens.
        if (colorAdapter.selectedPosition != i) {
            colorAdapter.selectedPosition = i;
            AddTextLayout.AddTextListener addTextListener = colorAdapter.owner.addTextListener;
            if (addTextListener != null) {
                addTextListener.onColorsSelected(backgroundColorItem.colors);
            }
            // Rebinds every row so the old selection's highlight clears along with the new one
            // being set.
            colorAdapter.notifyDataSetChanged();
        }
    }
}
