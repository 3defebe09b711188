/*
 * Wraps a horizontal RecyclerView that shows BackgroundKey entries as icon-and-title items,
 * inflates each item from a layout the caller picks, and tracks one selected position. setup must
 * run first: until it creates the adapter, updateItems and setSelectedPosition return without
 * effect and getSelectedPosition reports -1. The adapter is always handed the same items list,
 * which is cleared and refilled, and binding reads that list directly. Item clicks go to an
 * ItemClickListener built with the adapter and the position.
 */
package com.rennelia.imagelibrary.view;

import app.imageeditor.ui.binding.CommonRecyclerViewBinding;
import app.image.editor.listeners.ItemClickListener;
import app.background.editor.model.BackgroundKey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;

public class CommonRecyclerViewLayout extends FrameLayout {
    public interface OnItemSelectedListener {
        /**
         * Callback when an item is selected
         *
         * @param position the selected position
         */
        void onItemSelected(int position);
    }

    public CommonRecyclerViewBinding binding;
    public Context context;
    /**
     * A single list shared with the adapter; it is changed in place rather than replaced.
     */
    public ArrayList<BackgroundKey> items = new ArrayList<>();
    public ItemAdapter adapter;
    public OnItemSelectedListener selectedListener;
    public int itemLayoutRes;

    public CommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_common_recyclerview, this, true);
    }

    public void updateItems(ArrayList<BackgroundKey> items) {
        if (this.adapter == null || items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        // ListAdapter ignores a submit of the list it already holds, so the following
        // notifyDataSetChanged is what redraws the refilled rows.
        this.adapter.submitList(this.items);
        this.adapter.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        if (adapter != null) {
            return adapter.selectedIndex;
        }
        return -1;
    }

    public void setup(int itemLayoutRes, ArrayList<BackgroundKey> items) {
        this.itemLayoutRes = itemLayoutRes;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ItemAdapter(new BackgroundKey.ItemDiffCallback());
        binding.recyclerView.setAdapter(adapter);
        // Submits the empty shared list first; the refill below changes that same reference, which
        // is why notifyDataSetChanged follows.
        adapter.submitList(this.items);
        this.items.clear();
        this.items.addAll(items);
        adapter.submitList(this.items);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Positions at or past the item count are ignored; a valid position repaints every row.
        if (adapter == null || items == null || position >= items.size() ) {
            return;
        }
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    public void setmSelectedLinstener(OnItemSelectedListener selectedLinstener) {
        this.selectedListener = selectedLinstener;
    }

    public class ItemAdapter extends ListAdapter<BackgroundKey, ItemAdapter.ItemViewHolder> {
        /**
         * Starts at 0, so getSelectedPosition reports the first item until setSelectedPosition
         * changes it.
         */
        public int selectedIndex = 0;
        public final CommonRecyclerViewLayout layout = CommonRecyclerViewLayout.this;

        public ItemAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Reads the outer items list rather than getItem, so rows follow the shared list even
            // when the diff was skipped.
            BackgroundKey item = items.get(position);
            holder.iconView.setImageResource(item.iconRes);
            holder.titleView.setText(item.title);
            // A new listener is created on each bind and captures that bind's position.
            holder.root.setOnClickListener(new ItemClickListener(this, position));
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // itemLayoutRes comes from setup and must contain iv_icon and tv_title, which the
            // holder looks up.
            View root = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
            return new ItemViewHolder(root);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public View root;
            public ImageView iconView;
            public TextView titleView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                this.root = itemView;
                iconView = itemView.findViewById(R.id.iv_icon);
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
