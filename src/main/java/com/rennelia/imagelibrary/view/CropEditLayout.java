/*
 * Runs a crop tool panel: it inflates its layout, sends confirm, close and crop-view events to
 * listener classes built with this layout, and shows a horizontal row of tools. The tool row is
 * built from two parallel resource arrays, icons and titles, and each item is bound through data
 * binding. setInputBitmap displays a bitmap and keeps a mutable ARGB_8888 copy, which is recycled
 * when the view leaves the window.
 */
package com.rennelia.imagelibrary.view;

import app.imageeditor.ui.binding.CropBaseBinding;
import app.imageeditor.ui.binding.ItemCropEditBinding;
import app.ui.listeners.CloseClickListener;
import app.ui.edit.listeners.CropEditClickListener;
import app.ui.listeners.CropEditCallback;
import app.ui.editor.listeners.CropToolClickListener;
import app.background.editor.model.BackgroundKey;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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

public class CropEditLayout extends FrameLayout {
    public interface YesOrCloseListener {
        /** The panel was closed without a result. */
        void closeTool();
    }

    public EditAdapter adapter;
    public ArrayList<BackgroundKey> items;
    public YesOrCloseListener yesOrCloseListener;
    public CropBaseBinding binding;
    /**
     * Copy of the bitmap given to setInputBitmap, owned by this view; onDetachedFromWindow
     * recycles and clears it.
     */
    public Bitmap inputBitmap;
    public Context context;

    public CropEditLayout(@NonNull Context context) {
        this(context, null);
    }

    public CropEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_crop_edit, this, true);
        binding.confirmButton.setOnClickListener(new CropEditClickListener(this));
        binding.closeButton.setOnClickListener(new CloseClickListener(this));
        binding.cropView.setmCropEditListener(new CropEditCallback(this));

        // The TypedArray resolves each icon to a resource id and is recycled after the loop.
        TypedArray a = context.getResources().obtainTypedArray(R.array.array_edit_icon);
        // Used only for its length, which bounds the loop; the titles array must have at least as
        // many entries.
        int[] icons = context.getResources().getIntArray(R.array.array_edit_icon);
        String[] strArr = context.getResources().getStringArray(R.array.array_edit_title);
        items = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            // An icon slot that holds no resource falls back to ic_edit_crop.
            BackgroundKey cropItem = new BackgroundKey(a.getResourceId(i, R.mipmap.ic_edit_crop), strArr[i]);
            items.add(cropItem);
        }
        a.recycle();
        adapter = new EditAdapter(new BackgroundKey.ItemDiffCallback());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Submits the fixed tool list once; nothing in this class replaces it later.
        adapter.submitList(items);
    }

    @Override
    public void onDetachedFromWindow() {
        // Runs only when a copy is held and not yet recycled; after recycling, the field is nulled
        // and the image view cleared before the superclass detach runs.
        if (inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            binding.imageView.setImageBitmap(null);
        }
        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap bitmap) {
        // Bitmap.copy makes a new mutable ARGB_8888 bitmap held by this view, while the image view
        // displays the caller's bitmap; the argument must be non-null.
        this.inputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.imageView.setImageBitmap(bitmap);
    }

    public void setYesOrCloseListener(YesOrCloseListener listener) {
        this.yesOrCloseListener = listener;
    }

    public class EditAdapter extends ListAdapter<BackgroundKey, EditAdapter.EditViewHolder> {
        public final CropEditLayout owner = CropEditLayout.this;
        public EditAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull EditViewHolder holder, int position) {
            // 5 is the binding variable id of the item
            holder.binding.setVariable(5, items.get(position));
            // Each bind creates a click listener that captures the adapter and this row's
            // position.
            holder.itemView.setOnClickListener(new CropToolClickListener(this, position));
        }

        @NonNull
        @Override
        public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating through DataBindingUtil gives the holder the binding that onBindViewHolder
            // fills with setVariable.
            ItemCropEditBinding itemBinding = DataBindingUtil.inflate(LayoutInflater
                    .from(parent.getContext()), R.layout.item_crop_edit, parent, false);
            return new EditViewHolder(itemBinding);
        }

        public class EditViewHolder extends RecyclerView.ViewHolder {
            public ItemCropEditBinding binding;

            public EditViewHolder(ItemCropEditBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
