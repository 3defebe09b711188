/*
 * Hosts a photo-adjustment panel: a GPU-rendered preview of a bitmap under a color-merge filter, a
 * row of adjustment options, and a bubble seek bar whose value is pushed into that filter.
 * initViews inflates the layout, wires the seek bar and the close, confirm and compare controls,
 * and builds the option list from resource arrays. setBitmap needs imageView, so it must run after
 * initViews. The same items list is read by the adapter when binding. The seek bar writes progress
 * back into selectedItem when one is set.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.OptionItem;
import app.image.editor.listeners.ColorMixingItemClickListener;
import app.ui.listeners.ColorMixingClickListener;
import app.ui.listeners.ColorMixingStartListener;
import app.ui.listeners.ColorMixingTouchListener;
import app.ui.listeners.LoadingDialog;
import photo.editor.core.filter.FilterTools;
import photo.editor.core.filter.FilterTools.FilterType;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ColorMixingLayout extends FrameLayout {

    /**
     * Caches the icon and title views of one item_color_mixing row, looked up once when the row is
     * created.
     */
    public static class MirrorViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView image;
        public TextView title;

        public MirrorViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_mirror);
            title = itemView.findViewById(R.id.tv_mirror);
        }
    }

    /**
     * An inner class rather than a static one, so it can read the enclosing layout's items list
     * while binding.
     */
    public class MirrorAdapter extends ListAdapter<OptionItem, MirrorViewHolder> {

        public final Context context;
        public final ColorMixingLayout layout = ColorMixingLayout.this;

        public MirrorAdapter(Context context, @NonNull DiffUtil.ItemCallback<OptionItem> diffCallback) {
            super(diffCallback);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull MirrorViewHolder holder, int position) {
            // Reads from the layout's items rather than the adapter's submitted list; these match
            // only because initViews submits that same list object.
            OptionItem type = layout.items.get(position);
            holder.image.setSelected(type.selected);
            holder.title.setSelected(type.selected);
            // A new listener is attached on every bind, holding the adapter, the item and the
            // position at bind time.
            holder.itemView.setOnClickListener(new ColorMixingItemClickListener(this, type, position));
            // Rounds all corners to 3 dp converted to pixels for the current density; at density
            // 2.0 that is a 6 px radius.
            holder.image.setShapeAppearanceModel(
                holder.image.getShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(
                        CornerFamily.ROUNDED,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            3,
                            context.getResources().getDisplayMetrics()
                        )
                    )
                    .build()
            );
            holder.title.setText(type.title);
            holder.image.setImageResource(type.iconRes);
        }

        @NonNull
        @Override
        public MirrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view =
                LayoutInflater
                    .from(context)
                    .inflate(
                        R.layout.item_color_mixing,
                        parent,
                        false
                    );
            return new MirrorViewHolder(view);
        }
    }
    /**
     * Set through setCallback; no method in this class calls it.
     */
    public static interface Callback {
        /** The adjusted bitmap is the new image. */
        void onResultBitmap(Bitmap bitmap);

        /** The panel was closed without a result. */
        void closeTool();
    }
    public GPUImageView imageView;
    public MirrorAdapter adapter;
    public List<OptionItem> items;
    public BubbleSeekBar seekBar;
    /**
     * Wraps the current filter and receives every seek bar value; it stays null until setBitmap
     * runs, so moving the slider before then changes nothing.
     */
    public FilterTools.ColorFilter colorFilter;
    public GPUImageFilter filter;
    /**
     * The option the seek bar edits; when null, no progress is stored and no +50 shift is applied.
     */
    public OptionItem selectedItem;
    /**
     * A mutable ARGB_8888 copy made by setBitmap, so the caller's bitmap is not the one shown.
     */
    public Bitmap bitmap;
    public Callback callback;
    public LoadingDialog mixer;

    /**
     * Every constructor calls initViews, so the views and option list exist before any other
     * method is used.
     */
    public ColorMixingLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * bitmap must be non-null. The preview ratio comes from the source size: 1200×800 gives 1.5.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        imageView.setRatio((float) bitmap.getWidth() / bitmap.getHeight());
        imageView.setImage(this.bitmap);

        // A new filter is built on each call but installed only when none is set or it is not
        // equal to the current one. When installed, colorFilter is rebuilt around it so slider
        // values reach the filter being rendered.
        GPUImageFilter colorMergeFilter = FilterTools.createFilter(getContext(), FilterTools.FilterType.COLOR_MERGE);
        if (filter == null || !filter.equals(colorMergeFilter)) {
            filter = colorMergeFilter;
            imageView.setFilter(colorMergeFilter);
            colorFilter = new FilterTools.ColorFilter(colorMergeFilter);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * final because it is called from constructors, where an overriding version would run before
     * the subclass is set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        ColorMixingLayout layout = this;
        // Inflation attaches the children to this layout and must come before every findViewById
        // below.
        inflate(context, R.layout.layout_color_mixing, this);

        imageView = findViewById(R.id.image_view);
        imageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        seekBar = findViewById(R.id.seekbar_filter);
        // Nothing happens while dragging. Releasing stores the progress on the selected item, and
        // the final value is applied to the filter.
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                if (selectedItem != null) {
                    // Stores the bar's current progress rather than the callback's progress
                    // argument.
                    selectedItem.progress = bubbleSeekBar.getProgress();
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (colorFilter != null) {
                    // A worked case: progress 20 on contrast sends 70 to the filter, 20 on hue
                    // sends 20, and with no selected item the raw 20 is sent.
                    int resultProgress = progress;
                    // Hue and vignette take the raw progress; the other adjustments are shifted by 50
                    if (selectedItem != null) {
                        if (selectedItem.filterType != FilterType.HUE && selectedItem.filterType != FilterType.VIGNETTE) {
                            resultProgress = progress + 50;
                        }
                    }
                    colorFilter.setValue(resultProgress);
                    // The GPU preview does not redraw on its own after a filter value changes, so
                    // a render is requested.
                    layout.imageView.requestRender();
                }
            }
        });

        findViewById(R.id.ib_editor_close).setOnClickListener(new ColorMixingClickListener(this));

        findViewById(R.id.ib_editor_yes).setOnClickListener(new ColorMixingStartListener(this,context));

        RecyclerView rvMirror = findViewById(R.id.rv_mirror);
        // Turning off change animations stops a rebound row from cross-fading when its selection
        // state changes.
        if ((SimpleItemAnimator) rvMirror.getItemAnimator() != null) {
            ((SimpleItemAnimator) rvMirror.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        adapter = new MirrorAdapter(context, new OptionItem.OptionItemDiffCallback());
        rvMirror.setAdapter(adapter);

        // Icon ids are read through the TypedArray, and the int array serves only for the count.
        // The title array is indexed by the same i, so it must have at least that many entries. An
        // icon entry that is not a resource falls back to the curve mipmap.
        TypedArray imagePath = context.getResources().obtainTypedArray(R.array.array_color_mixing_icon);
        int[] resIds = context.getResources().getIntArray(R.array.array_color_mixing_icon);
        String[] strings = context.getResources().getStringArray(R.array.array_color_mixing_title);
        items = new ArrayList<>();
        for (int i = 0; i < resIds.length; i++) {
            OptionItem option = new OptionItem();
            option.iconRes = imagePath.getResourceId(i, R.mipmap.ic_color_mixing_curve);
            option.title = strings[i];
            option.progress = 0;
            // The filter type is chosen by matching the title against the string resources for the
            // current locale. A title that matches none keeps OptionItem's default filterType.
            if (getContext().getString(R.string.text_color_mixing_brightness).equals(option.title)) {
                option.filterType = FilterType.BRIGHTNESS;
            } else if (getContext().getString(R.string.text_color_mixing_contrast).equals(option.title)) {
                option.filterType = FilterType.CONTRAST;
            } else if (getContext().getString(R.string.text_color_mixing_temperature).equals(option.title)) {
                option.filterType = FilterType.WHITE_BALANCE;
            } else if (getContext().getString(R.string.text_color_mixing_saturation).equals(option.title)) {
                option.filterType = FilterType.SATURATION;
            } else if (getContext().getString(R.string.text_color_mixing_hue).equals(option.title)) {
                option.progress = 0;
                option.filterType = FilterType.HUE;
            } else if (getContext().getString(R.string.text_color_mixing_vignette).equals(option.title)) {
                option.progress = 0;
                option.filterType = FilterType.VIGNETTE;
            } else if (getContext().getString(R.string.text_color_mixing_sharpen).equals(option.title)) {
                option.filterType = FilterType.SHARPEN;
            } else if (getContext().getString(R.string.text_color_mixing_exposure).equals(option.title)) {
                option.filterType = FilterType.EXPOSURE;
            }
            items.add(option);
        }
        // The list object passed here is the one onBindViewHolder later indexes.
        adapter.submitList(items);
        // The TypedArray must be recycled once every icon id has been read.
        imagePath.recycle();
        findViewById(R.id.iv_compared).setOnTouchListener(new ColorMixingTouchListener(this));
    }

    public ColorMixingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ColorMixingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * initViews runs first because setBitmap uses imageView.
     */
    public ColorMixingLayout(@NonNull Context context, Bitmap bitmap) {
        super(context);
        initViews(context);
        setBitmap(bitmap);
    }

}
