package app.image.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;

/**
 * Row click of a tool strip (CommonRecyclerViewLayout): the row becomes the selection and the
 * strip's listener hears its position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CommonRecyclerViewLayout.ItemAdapter adapter;
    public final int position;

    public ItemClickListener(CommonRecyclerViewLayout.ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        if (adapter.layout.selectedListener != null) {
            adapter.layout.selectedListener.onItemSelected(position);
        }
        adapter.notifyDataSetChanged();
    }
}
