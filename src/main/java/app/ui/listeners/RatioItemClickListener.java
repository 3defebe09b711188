/*
 * Click listener for one ratio item. It selects its position in the RatioAdapter when that
 * position is not already selected, notifies the owner's selectionListener with the position, and
 * then refreshes the whole list so the highlight moves. Tapping the item that is already selected
 * does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class RatioItemClickListener implements View.OnClickListener {
    public RatioItemClickListener(RatioCommonRecyclerViewLayout.RatioAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final RatioCommonRecyclerViewLayout.RatioAdapter adapter = this.adapter;
        int position = this.position;

        // With selectedPosition 2, a tap on item 2 does nothing, while a tap on item 4 sets
        // selectedPosition to 4, calls onItemSelected(4) and rebinds the list.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            // 通知选中项变化
            RectCommonRecyclerViewLayout.ItemSelectListener itemSelectListener =
                    adapter.owner.selectionListener;
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(position);
            }
            // notifyDataSetChanged rebinds every row, so both the previously selected row and the
            // new one redraw.
            adapter.notifyDataSetChanged();
        }
    }

    public final RatioCommonRecyclerViewLayout.RatioAdapter adapter;
    public final int position;
}
