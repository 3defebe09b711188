package app.imageeditor.common.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;

/**
 * Row click of the colour strip: the row becomes the selection and the strip's listener hears its
 * position (as RectItemClickListener does for the icon strip).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ColorSelectCommonRecyclerViewLayout.SelectAdapter adapter;
    public final int position;

    public ItemClickListener(ColorSelectCommonRecyclerViewLayout.SelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean changed = adapter.selectedPosition != position;
        adapter.selectedPosition = position;
        if (adapter.parentLayout.selectionListener != null) {
            adapter.parentLayout.selectionListener.onItemSelected(position);
        }
        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }
}
