/*
 * Click handler for one row of the text background colour list. On a new selection it moves the
 * adapter's single selection, reports colours and opacity to the owner's AddTextListener, and
 * rebinds all rows.
 */
package app.imageeditor.ui.listeners.addtext;

import android.view.View;

import app.imageeditor.ui.model.BackgroundColorItem;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

public final class BackgroundColorClickListener implements View.OnClickListener {
    public final AddTextBackgroundColorLayout.ColorAdapter adapter;
    public final int position;
    public final BackgroundColorItem colorItem;

    public BackgroundColorClickListener(AddTextBackgroundColorLayout.ColorAdapter colorAdapter, int i, BackgroundColorItem backgroundColorItem) {
        this.adapter = colorAdapter;
        this.position = i;
        this.colorItem = backgroundColorItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AddTextBackgroundColorLayout.ColorAdapter colorAdapter = this.adapter;
        int i = this.position;
        BackgroundColorItem backgroundColorItem = this.colorItem;
        // Re-tapping the selected row is ignored.
        if (colorAdapter.selectedPosition != i) {
            colorAdapter.selectedPosition = i;
            AddTextLayout.AddTextListener addTextListener = colorAdapter.owner.addTextListener;
            if (addTextListener != null) {
                // Row 0 does not read its item at all and always sends the fixed array {0} with
                // opacity 90. Every other row sends its item's own colours and opacity; for
                // example, row 4 sends item 4's values.
                if (i == 0) {
                    addTextListener.onColorsChanged(new int[]{0}, 90);
                } else {
                    addTextListener.onColorsChanged(backgroundColorItem.colors, backgroundColorItem.opacity);
                }
            }
            colorAdapter.notifyDataSetChanged();
        }
    }
}
