/*
 * Shows a horizontal single-choice strip of BackgroundKey items. setData replaces the items, and
 * setSelectedPosition moves the highlight. A selection listener can be stored for clicks. The
 * choice is kept as an index on the adapter, and each item's selected flag is rewritten from that
 * index when its row is bound.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.CommonRecyclerViewBinding;
import app.image.editor.binding.ImageTextBaseBinding;
import app.ui.listeners.RatioItemClickListener;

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

public class RatioCommonRecyclerViewLayout extends FrameLayout {
  public Context context;
  public CommonRecyclerViewBinding binding;
  public RatioAdapter adapter;
  /**
   * The list that rows are read from by position; setData keeps its contents equal to the list
   * submitted to the adapter.
   */
  public ArrayList<BackgroundKey> itemList = new ArrayList<>();
  /**
   * Set by setmSelectedLinstener; the adapter's owner field gives click handlers a path to it.
   */
  public RectCommonRecyclerViewLayout.ItemSelectListener selectionListener;

    public RatioCommonRecyclerViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public RatioCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioCommonRecyclerViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_recyclerview, this, true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
    adapter = new RatioAdapter(new BackgroundKey.ItemDiffCallback());
    binding.recyclerView.setAdapter(adapter);
    // itemList is still empty here, so the strip starts with no rows.
    adapter.submitList(new ArrayList<>(itemList));
  }

  public int getSelectedPosition() {
    // Returns -1 when there is no adapter; otherwise the adapter's index, which starts at 0.
    return (adapter != null) ? adapter.selectedPosition : -1;
  }

  public void setData(ArrayList<BackgroundKey> data) {
    itemList.clear();
    itemList.addAll(data);
    // itemList gets a copy of the contents while the adapter gets the caller's list; the row count
    // comes from that list and the contents from itemList, so both must have the same length.
    adapter.submitList(data);
  }

  public void setSelectedPosition(int selectedPosition) {
    // Indexes at or beyond the item count are ignored, so with 5 items a call with 5 changes
    // nothing; notifyDataSetChanged rebinds every row so the old highlight is cleared.
    if (adapter != null && itemList != null && selectedPosition < itemList.size()) {
      adapter.selectedPosition = selectedPosition;
      adapter.notifyDataSetChanged();
    }
  }

  public void setmSelectedLinstener(RectCommonRecyclerViewLayout.ItemSelectListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  public class RatioAdapter extends ListAdapter {
    public int selectedPosition = 0;
    /** The strip this adapter belongs to (its listener hears the clicks). */
    public final RatioCommonRecyclerViewLayout owner = RatioCommonRecyclerViewLayout.this;

    public RatioAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
      super(diffCallback);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      ImageTextBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_crop, viewGroup, false);
      return new RatioViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      RatioViewHolder holder = (RatioViewHolder) viewHolder;
      BackgroundKey item = itemList.get(position);
      // The flag is recomputed on each bind, so after a full rebind only the row at
      // selectedPosition is marked selected.
      if(position == selectedPosition) {
        item.selected = true;
      } else {
        item.selected = false;
      }
      // 5 is the binding variable id of the item
      holder.binding.setVariable(5, item);
      // The click listener receives this adapter and the row's position at bind time.
      holder.itemView.setOnClickListener(new RatioItemClickListener(this, position));
      // Applies the new variable immediately, so a recycled row never shows its previous item.
      holder.binding.executePendingBindings();
    }

    public class RatioViewHolder extends RecyclerView.ViewHolder {
      public ImageTextBaseBinding binding;

      public RatioViewHolder(ImageTextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }
}
