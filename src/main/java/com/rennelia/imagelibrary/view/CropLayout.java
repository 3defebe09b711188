/*
 * Hosts a crop screen: it inflates a data-bound layout into this frame, wires its close and
 * confirm buttons, and shows a horizontal strip of crop-ratio choices built from resource arrays.
 * Every constructor chains to the three-argument one, which does all setup, so the binding and
 * ratio list exist before any other method can run. setBitmap shows a mutable copy of the image in
 * the crop view. RatioAdapter binds each ratio entry and marks the one at selectedPosition as
 * selected. The nested CropEditListener declares close and cropped callbacks and is held in a
 * public field with a getter and setter.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.CropBinding;
import app.image.editor.binding.ImageTextBaseBinding;
import app.ui.editor.listeners.CropCloseListener;
import app.ui.listeners.CropClickListener;
import app.ui.listeners.LoadingDialog;
import app.ui.edit.listeners.CropRatioClickListener;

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

public class CropLayout extends FrameLayout {

    /**
     * Base index for ratio selection; the adapter starts one past it.
     */
    public static final int DEFAULT_INDEX = 0;

    public Context context;
    public CropBinding binding;
    public RatioAdapter ratioAdapter;
    public ArrayList<BackgroundKey> cropRatios;
    public Bitmap bitmap;

    public CropEditListener cropEditListener;

    public LoadingDialog cropHandler;

    /**
     * Delegates to the two-argument constructor with no attributes, which in turn passes a default
     * style of 0.
     */
    public CropLayout(@NonNull Context context) {
        this(context, null);
    }

    public CropEditListener getmCropEditListener() {
        return cropEditListener;
    }

    /**
     * Stores an ARGB_8888 mutable copy, so the crop view never draws into the caller's bitmap; a
     * null value throws before the view is touched.
     */
    public void setBitmap(Bitmap value) {
        this.bitmap = value.copy(Bitmap.Config.ARGB_8888, true);
        binding.cropView.setImageBitmap(this.bitmap);
    }


    public void setmCropEditListener(CropEditListener cropEditListener) {
        this.cropEditListener = cropEditListener;
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public class RatioAdapter extends ListAdapter<BackgroundKey, RatioAdapter.RatioViewHolder> {

        /**
         * Starts at 1, so the second ratio in the list is highlighted on first display.
         */
        public int selectedPosition = DEFAULT_INDEX + 1;
        public final CropLayout cropLayout = CropLayout.this;

        public RatioAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull CropLayout.RatioAdapter.RatioViewHolder holder, int position) {
            // Reads the outer cropRatios rather than the adapter's own list; positions line up
            // only because that same list is submitted in the constructor.
            BackgroundKey ratio = cropRatios.get(position);
            // Rewrites the flag on every bind, so moving selectedPosition and rebinding clears the
            // old highlight.
            ratio.selected = (position == selectedPosition);
            // 5 is the generated binding id of the item layout's variable
            holder.binding.setVariable(5, ratio);
            holder.itemView.setOnClickListener(new CropRatioClickListener(this, position, ratio));
            // Forces the binding now so a recycled row does not briefly show the previous ratio.
            holder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public CropLayout.RatioAdapter.RatioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            ImageTextBaseBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_crop,
                            parent,
                            false);
            return new RatioViewHolder(itemBinding);
        }

        public class RatioViewHolder extends RecyclerView.ViewHolder {

            public ImageTextBaseBinding binding;

            public RatioViewHolder(ImageTextBaseBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }
    }

    public CropLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attaches the inflated layout directly to this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_crop, this, true);
        binding.closeButton.setOnClickListener(new CropCloseListener(this));
        binding.yesButton.setOnClickListener(new CropClickListener(this));

        TypedArray bacgroundIds = this.context.getResources().obtainTypedArray(R.array.array_crop_ratio_icon);
        // The same icon array is read as ints only to get its length, which bounds the loop; the
        // title array must have at least that many entries or indexing throws.
        int[] bacgroundColors = this.context.getResources().getIntArray(R.array.array_crop_ratio_icon);
        String[] bacgroundNames = this.context.getResources().getStringArray(R.array.array_crop_ratio_title);

        cropRatios = new ArrayList<>();
        for (int position = 0; position < bacgroundColors.length; position++) {

            BackgroundKey bg = new BackgroundKey(
                    bacgroundIds.getResourceId(position, R.mipmap.ic_crop_free_normal),
                    bacgroundNames[position]
            );
            cropRatios.add(bg);
        }

        // Recycled only after the loop, since getResourceId needs the array open.
        bacgroundIds.recycle();

        ratioAdapter = new RatioAdapter(new BackgroundKey.ItemDiffCallback());
        binding.ratioList.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        binding.ratioList.setAdapter(ratioAdapter);
        ratioAdapter.submitList(cropRatios);
    }

    public interface CropEditListener {
        void onClose();

        void onCropped(Bitmap bitmap);
    }


}
