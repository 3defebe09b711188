/*
 * Click listener that keeps one adapter and one view holder; onClick only checks that the adapter
 * is non-null, throwing NullPointerException if it is not, and does nothing else.
 */
package app.gallery.adapter;

import android.view.View;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final BindingListAdapter adapter;

    public final BindingListAdapter.BindingViewHolder holder;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
    }

    public ItemClickListener(BindingListAdapter holders, BindingListAdapter.BindingViewHolder bindingViewHolder) {
        this.adapter = holders;
        this.holder = bindingViewHolder;
    }
}
