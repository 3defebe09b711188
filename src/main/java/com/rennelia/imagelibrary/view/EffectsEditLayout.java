/*
 * Horizontal strip of effect tiles built from resource arrays. The constructor pairs each icon of
 * array_effects_icon with the title at the same index in a BackgroundKey. It then shows the list
 * through EffectsAdapter, a ListAdapter laid out by a horizontal LinearLayoutManager. Each bound
 * row gets its key through the item binding and an EffectsEditClickListener holding the adapter
 * and row position. The adapter exposes the layout as outer, and effectsListener is supplied from
 * outside through setmEffectsListener.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.ItemCropEditBinding;
import app.imageeditor.ui.binding.RecyclerBinding;
import app.ui.edit.listeners.EffectsEditClickListener;

import android.content.Context;
import android.content.res.TypedArray;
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

public class EffectsEditLayout extends FrameLayout {
    public EffectsListener effectsListener;
    public Context context;
    public ArrayList<BackgroundKey> items;
    public EffectsAdapter adapter;
    public RecyclerBinding binding;
    /** The view whose resources the click listener reads the titles from. */
    public final android.view.View hostView = this;

    public EffectsEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public EffectsEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EffectsEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_effects_edit, this, true);

        // create data source.
        TypedArray imageArray = context.getResources().obtainTypedArray(R.array.array_effects_icon);
        // The loop runs over this array's length, so the title array needs at least that many
        // entries.
        int[] shapeIds = context.getResources().getIntArray(R.array.array_effects_icon);
        String[] titles = context.getResources().getStringArray(R.array.array_effects_title);
        items = new ArrayList<>();
        for (int i = 0; i < shapeIds.length; i++) {
            // Entries that are not resource references fall back to ic_effects_light.
            BackgroundKey key = new BackgroundKey(imageArray.getResourceId(i, R.mipmap.ic_effects_light), titles[i]);
            items.add(key);
        }
        // Recycled once the ids are read; the TypedArray must not be used after this.
        imageArray.recycle();


        // create adapter utilizing DiffUtil.
        adapter = new EffectsAdapter(new BackgroundKey.ItemDiffCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // The adapter diffs the submitted list with ItemDiffCallback.
        adapter.submitList(items);

    }
    public void setmEffectsListener(EffectsListener mDrawingListener) {
        this.effectsListener = mDrawingListener;
    }

    public class EffectsAdapter extends ListAdapter<BackgroundKey, RecyclerView.ViewHolder> {
        /**
         * Lets listeners that hold only the adapter reach the layout.
         */
        public final EffectsEditLayout outer = EffectsEditLayout.this;

        public EffectsAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            // The cast holds because onCreateViewHolder only creates EffectViewHolder.
            EffectViewHolder viewHolder = (EffectViewHolder) holder;

            // 5 is the binding variable id of the item
            viewHolder.binding.setVariable(5, items.get(position));
            // A new listener per bind carries the adapter and the position at bind time.
            viewHolder.itemView.setOnClickListener(new EffectsEditClickListener(this,position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView adds the row itself.
            ItemCropEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_crop_edit, parent, false);
            return new EffectViewHolder(binding);
        }

        public class EffectViewHolder extends RecyclerView.ViewHolder {
            public ItemCropEditBinding binding;

            public EffectViewHolder(ItemCropEditBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    public interface EffectsListener {
    }
}
