/*
 * Adds the row layout resource id that BindingListAdapter.onCreateViewHolder inflates, so a
 * concrete adapter must extend this class for that cast to succeed.
 */
package app.gallery.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

public abstract class LayoutBindingListAdapter<M, B extends ViewDataBinding> extends BindingListAdapter<M, B> {


    public final int layoutId;

    public LayoutBindingListAdapter(Context context, int layoutId, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(context, diffCallback);
        this.layoutId = layoutId;

    }

}
