/*
 * Builds a panel that shows an input image with a sticker group over it, an alpha seek bar and a
 * horizontal row of bottom icons. The constructor inflates the layout and gathers the content
 * layout, sticker group and alpha text into one Panel stored under five field names. It then hands
 * this view to the button, seek bar and item click listeners, which work through those public
 * fields. Whenever the view lays out or receives a new image, updateImageBounds stores in the
 * panel's bounds where the image is drawn inside the image view. The input image is a copy that
 * this view recycles when it leaves the window.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.AlphaEditorBinding;
import app.imageeditor.ui.binding.ItemCropEditBinding;
import app.ui.listeners.AddImageClickListener;
import app.ui.editor.listeners.CloseClickListener;
import app.ui.listeners.StickerAlphaSeekListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class AddImageLayout extends FrameLayout {

    public Context context;
    public AlphaEditorBinding binding;
    public ArrayList<BackgroundKey> bottomItems;
    public BottomIconAdapter bottomAdapter;
    public Bitmap inputBitmap;
    public TemplateLayout.YesOrCloseListener yesOrCloseListener;
    public StickerView stickerView;
    // The listeners reach the panel's parts under these names; all are the one Panel.
    public Panel contentLayout;
    public Panel viewHolder;
    public Panel views;
    public Panel imageInfo;
    public Panel container;

    /** The panel's parts as its listeners name them. */
    public static class Panel {
        /** The full-size content layout: crop and filter overlays are added to and removed from it. */
        public RelativeLayout root;
        /**
         * Set to the same content layout as root.
         */
        public RelativeLayout container;
        /** The sticker group over the image: the added image's StickerView goes here. */
        public RelativeLayout canvas;
        public TextView alphaText;
        /** Where the input image shows inside the image view (kept up to date on layout). */
        public Rect bounds = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputing after each layout keeps bounds in step with the image view's size.
        updateImageBounds();
    }

    /** Sets the panel's image bounds to the shown image's rect in the image view. */
    public void updateImageBounds() {
        // Skips when there is nothing to measure, such as no image yet or a view not laid out
        // (width 0); bounds then keep their last value, an empty Rect at first.
        if (binding == null || binding.imageView.getDrawable() == null || binding.imageView.getWidth() == 0) {
            return;
        }
        RectF rect = app.assetcache.BitmapFitUtils.getImageRect(binding.imageView);
        // Rounds each edge to the nearest pixel in place, for example left 12.4 to 12 and right
        // 300.6 to 301. Because the Rect is shared, every alias of the Panel sees the new bounds.
        rect.round(contentLayout.bounds);
    }

    public AddImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public TemplateLayout.YesOrCloseListener getYesOrCloseListener() {
        return yesOrCloseListener;
    }

    @Override
    public void onDetachedFromWindow() {

        // Only the copy made by setInputBitmap is recycled; the image view is cleared too so it
        // never draws a recycled bitmap. After reattaching, setInputBitmap must be called again to
        // show an image.
        if (inputBitmap != null && !inputBitmap.isRecycled()) {
            inputBitmap.recycle();
            inputBitmap = null;
            binding.imageView.setImageBitmap(null);
        }
        super.onDetachedFromWindow();
    }

    public void setInputBitmap(Bitmap bitmap) {
        // The copy is what this view owns and later recycles; the caller keeps its own bitmap.
        inputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (binding != null) {
            // The image is set before updateImageBounds because that method's guard needs a
            // drawable.
            binding.imageView.setImageBitmap(inputBitmap);
            updateImageBounds();
        }
    }

    public void setYesOrCloseListener(TemplateLayout.YesOrCloseListener yesOrCloseListener) {
        this.yesOrCloseListener = yesOrCloseListener;
    }

    public AddImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int def) {
        super(context, attrs, def);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_add_image, this, true);
        // One Panel serves all five names, so a change made through any of them is seen through
        // the others.
        Panel panel = new Panel();
        panel.root = binding.contentLayout;
        panel.container = binding.contentLayout;
        panel.canvas = binding.stickerGroup;
        panel.alphaText = binding.alphaText;
        contentLayout = viewHolder = views = imageInfo = container = panel;
        binding.addButton.setOnClickListener(new AddImageClickListener(this));
        binding.closeButton.setOnClickListener(new CloseClickListener(this));


        TypedArray resIds = context.getResources().obtainTypedArray(R.array.array_add_image_bottom_icon);
        int[] index = context.getResources().getIntArray(R.array.array_add_image_bottom_icon);
        String[] titles = context.getResources().getStringArray(R.array.array_add_image_bottom_text);
        bottomItems = new ArrayList<>();
        // The icon count comes from the int array's length, so titles must be at least that long.
        for (int i = 0; i < index.length; i++) {
            // An entry that is not a resource falls back to the crop icon.
            int id = resIds.getResourceId(i, R.mipmap.ic_edit_crop);
            String title = titles[i];
            BackgroundKey item = new BackgroundKey(id, title);
            bottomItems.add(item);
        }
        resIds.recycle();


        binding.alphaSeekBar.setOnProgressChangedListener(new StickerAlphaSeekListener(this));

        bottomAdapter = new BottomIconAdapter(new  BackgroundKey.ItemDiffCallback());
        // Horizontal and not reversed, so the icons run left to right in resource order.
        binding.bottomRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.bottomRecycler.setAdapter(bottomAdapter);
        bottomAdapter.submitList(bottomItems);

    }
    public class BottomIconAdapter extends ListAdapter<BackgroundKey, BottomIconAdapter.ItemViewHolder> {
        /**
         * Lets code that holds only the adapter reach the enclosing layout.
         */
        public final AddImageLayout imageLayout = AddImageLayout.this;

        public BottomIconAdapter(@NonNull DiffUtil.ItemCallback<BackgroundKey> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView adds the item view itself.
            ItemCropEditBinding pid = DataBindingUtil.inflate(layoutInflater, R.layout.item_crop_edit, parent, false);
            ItemViewHolder holder = new ItemViewHolder(pid);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // 5 is the generated data binding variable id of the item layout
            holder.binding.setVariable(5, bottomItems.get(position));
            // Binding reads the outer bottomItems by position, the list submitted once in the
            // constructor. A new listener carrying the adapter and position is set on each bind,
            // so a reused view reports the position it now shows.
            holder.itemView.setOnClickListener(new AddImageClickListener(this, position));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            /**
             * Kept so onBindViewHolder can set the binding variable without finding views again.
             */
            public ItemCropEditBinding binding;

            public ItemViewHolder(ItemCropEditBinding pid) {
                super(pid.getRoot());
                this.binding = pid;

            }
        }
    }
}
