/*
 * Records the clicked position as the adapter's selection, tells the parent layout's
 * selectedListener, and redraws the list.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class RectItemClickListener implements View.OnClickListener {
    public final RectCommonRecyclerViewLayout.ItemAdapter owner;
    public final int itemPosition;

    public RectItemClickListener(RectCommonRecyclerViewLayout.ItemAdapter owner, int itemPosition) {
        this.owner = owner;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // Clicking the item that is already selected still reaches the listener but skips
        // notifyDataSetChanged.
        boolean changed = owner.selectedPosition != itemPosition;
        owner.selectedPosition = itemPosition;
        if (owner.parentLayout.selectedListener != null) {
            owner.parentLayout.selectedListener.onItemSelected(itemPosition);
        }

        if (changed) {
            owner.notifyDataSetChanged();
        }
    }
}
