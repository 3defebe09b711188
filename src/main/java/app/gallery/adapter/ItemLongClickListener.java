/*
 * Long-click listener that keeps one adapter and one view holder and only checks that the adapter
 * is non-null.
 */
package app.gallery.adapter;

import android.view.View;

import java.util.Objects;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public ItemLongClickListener(BindingListAdapter holders, BindingListAdapter.BindingViewHolder bindingViewHolder) {
        this.adapter = holders;
        this.holder = bindingViewHolder;
    }

    public final BindingListAdapter adapter;

    public final BindingListAdapter.BindingViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        Objects.requireNonNull(adapter);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
