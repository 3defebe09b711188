/*
 * Shows a horizontal row of color entries in a RecyclerView and tracks which one is selected. The
 * layout keeps its own items list, which the adapter reads by position when binding. The list
 * submitted to the ListAdapter decides how many rows exist. The selection lives in the adapter's
 * selectedPosition, and changing it redraws every row through notifyDataSetChanged. Each row gets
 * a click listener built from the adapter and the row's position.
 */
package com.rennelia.imagelibrary.view;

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

import app.imageeditor.ui.binding.CommonRecyclerViewBinding;
import app.imageeditor.common.binding.ItemColorSelectBinding;
import app.imageeditor.common.listeners.ItemClickListener;
import app.background.editor.model.ColorBean;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class ColorSelectCommonRecyclerViewLayout extends FrameLayout {
    public Context context;
    public CommonRecyclerViewBinding binding;
    public SelectAdapter adapter;
    public ArrayList<ColorBean> items = new ArrayList<>();
    public RectCommonRecyclerViewLayout.ItemSelectListener selectionListener;

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSelectCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the inflated layout is added as this FrameLayout's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recyclerview,
                this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context,
                LinearLayoutManager.HORIZONTAL, false));
        adapter = new ColorSelectCommonRecyclerViewLayout.SelectAdapter(new ColorBean.ColorBeanDiffCallback());
        binding.recyclerView.setAdapter(adapter);
        // The adapter starts with the same list object the layout keeps, which is empty at this
        // point.
        adapter.submitList(items);
        adapter.notifyDataSetChanged();
    }

    public ColorBean getSelectedData() {
        // With no entry at the selected position, a new ColorBean is returned.
        if (adapter != null && adapter.selectedPosition >= 0 && adapter.selectedPosition < items.size())
            return items.get(adapter.selectedPosition);
        return new ColorBean();
    }

    /**
     * Returns -1 only when there is no adapter; otherwise the stored position comes back even when
     * the list is empty.
     */
    public int getSelectedPosition() {
        if (adapter != null)
            return adapter.selectedPosition;
        return -1;
    }

    /**
     * Copies the entries into items, which onBindViewHolder reads, and resets the selection to the
     * first entry; the adapter receives the caller's list for its row count and diffing.
     */
    public void setData(ArrayList<ColorBean> list) {
        items.clear();
        items.addAll(list);
        adapter.submitList(list);
        adapter.selectedPosition = 0;
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // A position at or past the item count is ignored and leaves the selection unchanged.
        if (adapter != null && items != null && position < items.size()) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }

    public void setmSelectedLinstener(RectCommonRecyclerViewLayout.ItemSelectListener listener) {
        this.selectionListener = listener;
    }

    public class SelectAdapter extends ListAdapter<ColorBean, SelectAdapter.ItemViewHolder> {

        /**
         * Starts at 0, so the first entry shows as selected before any click.
         */
        public int selectedPosition = 0;
        public final ColorSelectCommonRecyclerViewLayout parentLayout = ColorSelectCommonRecyclerViewLayout.this;

        public SelectAdapter(@NonNull DiffUtil.ItemCallback<ColorBean> callback) {
            super(callback);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Binding is skipped when items is shorter than the adapter's list, so that holder
            // keeps its previous content.
            if (items != null && items.size() > position) {
                ColorBean item = items.get(position);
                holder.binding.setColor(item.arrayColors);
                holder.binding.setName(item.name);
                holder.binding.setSelected(position == selectedPosition);
                // A new listener is attached on each bind and carries the position being bound.
                holder.itemView.setOnClickListener(new ItemClickListener(this, position));
                holder.binding.executePendingBindings();
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            ItemColorSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_color_select, parent, false);
            return new ItemViewHolder(binding);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ItemColorSelectBinding binding;

            public ItemViewHolder(@NonNull ItemColorSelectBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
