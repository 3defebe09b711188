/*
 * Shows a horizontal scrolling row of BackgroundKey items and marks one row as selected. The
 * constructor inflates the layout, attaches a ListAdapter and hands it the layout's own items
 * list. setData refills that list in place, so the adapter and the layout always share one list
 * object. The adapter draws each row from items and hands clicks to a RectItemClickListener built
 * with the adapter and the row's position.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.CommonRecyclerViewBinding;
import app.imageeditor.ui.binding.ImageTextItemBinding;
import app.ui.listeners.RectItemClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class RectCommonRecyclerViewLayout extends FrameLayout {
    public Context context;
    public CommonRecyclerViewBinding binding;
    public ArrayList<BackgroundKey> items = new ArrayList<>();
    public ItemAdapter adapter;
    public ItemSelectListener selectedListener;

    /**
     * Returns -1 only when there is no adapter; the constructor always creates one, so otherwise
     * it returns the adapter's current mark, 0 by default.
     */
    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.selectedPosition;
        }
        return -1;
    }

    /**
     * The data list must not be null, because addAll throws on null; its elements are copied into
     * items, so later changes to the caller's list don't show here.
     */
    public void setData(ArrayList<BackgroundKey> data) {
        items.clear();
        items.addAll(data);
        // ListAdapter ignores a submitList call that passes the list it already holds, so
        // notifyDataSetChanged on the next line is what actually redraws the rows.
        adapter.submitList(items);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        if (adapter != null) {
            // Only an upper bound is checked: with 5 items, 5 is refused and 4 is accepted, while
            // a negative value passes and then matches no row.
            if (items != null && selectedPosition < items.size()) {
                adapter.selectedPosition = selectedPosition;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setmSelectedLinstener(ItemSelectListener itemSelectListener) {
        this.selectedListener = itemSelectListener;
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The binding is inflated with attachToRoot set to true, so the list becomes a child of
        // this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recyclerview, this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ItemAdapter(new BackgroundKey.ItemDiffCallback());
        binding.recyclerView.setAdapter(adapter);
        // This submits the empty items list that setData later fills in place.
        adapter.submitList(items);
    }


    /**
     * Adapter
     */
    public class ItemAdapter extends ListAdapter<BackgroundKey, RecyclerView.ViewHolder> {
        // Owning layout
        public final RectCommonRecyclerViewLayout parentLayout;
        /**
         * Because this starts at 0, the first row shows as selected once data arrives.
         */
        public int selectedPosition = 0;

        public ItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
            parentLayout = RectCommonRecyclerViewLayout.this;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageTextItemBinding binding;

            public ItemViewHolder(@NonNull ImageTextItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // The selected flag is worked out on each bind, so moving the mark needs a full
            // rebind, which is why setSelectedPosition calls notifyDataSetChanged.
            viewHolder.binding.setSelected(position == selectedPosition);
            // The row reads from the layout's items list rather than getItem, which is the same
            // list object the adapter was given.
            viewHolder.binding.setBackgroundKey(items.get(position));
            // A new listener is made on each bind and captures the position at bind time.
            viewHolder.itemView.setOnClickListener(new RectItemClickListener(this, position));
            // Applies the binding changes at once, so a recycled row doesn't keep showing its old
            // content until the next frame.
            viewHolder.binding.executePendingBindings();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            ImageTextItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.item_common_icon_title_select, parent, false);
            return new ItemViewHolder(binding);
        }


    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

}
