/*
 * Base RecyclerView list adapter that inflates each row with data binding and leaves filling it to
 * the subclass's bind method. onCreateViewHolder gets the layout id by casting itself to
 * LayoutBindingListAdapter, so concrete adapters must extend that class. It also gives each new
 * holder click and long-click listeners that keep the adapter and the holder. onBindViewHolder
 * looks up the binding from the row view, passes it and the item to bind, then runs the pending
 * bindings.
 */
package app.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingListAdapter<M, B extends ViewDataBinding> extends ListAdapter<M, RecyclerView.ViewHolder> {

    public Context context;

    public BindingListAdapter(Context context, @NonNull DiffUtil.ItemCallback<M> diffCallback) {
        super(diffCallback);
        this.context = context;


    }

    /**
     * Submits a new ArrayList of the caller's items, so later changes to the caller's list don't
     * reach the adapter; a null list submits an empty one, which clears the rows.
     */
    public void submitCopy(List<M> dataList) {
        List<M> mData = new ArrayList<>();
        if (dataList != null) {
            mData.addAll(dataList);
        }
        super.submitList(mData);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        List<M> dataList = getCurrentList();

        // clamp a position past the end of the list to the last item
        int itemPosition = position;
        // With 3 items, position 5 becomes index 2; an empty list is not clamped.
        if (!dataList.isEmpty() && position > dataList.size()) {
            itemPosition = dataList.size() - 1;
        }

        bind((B) binding, getItem(itemPosition), holder);


        // Applies the changes made in bind now rather than on the next frame, so the row shows the
        // new item before it is drawn.
        if (binding != null)
            binding.executePendingBindings();
    }


    /**
     * 子类来绑定数据
     */
    public abstract void bind(B binding, M item, RecyclerView.ViewHolder holder);

    public static class BindingViewHolder extends RecyclerView.ViewHolder {

        public BindingViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), ((LayoutBindingListAdapter) this).layoutId, parent, false);
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.itemView.setOnClickListener(new ItemClickListener(this, bindingViewHolder));
        bindingViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, bindingViewHolder));
        return bindingViewHolder;
    }

    @Override
    public void submitList(@Nullable List<M> list) {
        // The list is submitted as given, and once that diff is committed it is submitted again as
        // a copy through submitCopy.
        super.submitList(list, () -> {
            submitCopy(list);
        });
    }


}
