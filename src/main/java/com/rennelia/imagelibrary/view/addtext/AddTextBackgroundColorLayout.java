/*
 * A panel for the text background: tag tabs, a horizontal colour list and an opacity seek bar. The
 * list holds a transparent "none" entry at index 0, then the preset colours, then the custom
 * colours. setmAddTextBean syncs the panel to a bean: it finds the row whose colours and opacity
 * equal the bean's, highlights it and moves the seek bar. Tab, click, scroll and seek events go to
 * listener objects that receive this layout or its adapter.
 */
package com.rennelia.imagelibrary.view.addtext;

import app.background.editor.model.AddTextBean;
import app.imageeditor.ui.model.BackgroundColorItem;
import app.imageeditor.ui.listeners.addtext.AddTextBackgroundSeekListener;
import app.imageeditor.ui.listeners.addtext.BackgroundTagFlexListener;
import app.imageeditor.ui.listeners.addtext.BackgroundColorClickListener;
import app.imageeditor.ui.listeners.addtext.BackgroundTextTagAdapter;
import app.imageeditor.ui.listeners.addtext.BackgroundScrollListener;
import app.imageeditor.ui.binding.AlphaBaseBinding;
import app.image.editor.binding.ColorItemBinding;

import android.content.Context;
import android.graphics.Color;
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
import java.util.Arrays;
import java.util.List;

/**
 * 背景颜色
 */
public class AddTextBackgroundColorLayout extends FrameLayout {

    public AlphaBaseBinding binding;
    public Context context;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextLinstener) {
        this.addTextListener = addTextLinstener;
    }

    /**
     * Changes the view only once the adapter exists and the bean is non-null; the bean is stored
     * either way.
     */
    public void setmAddTextBean(AddTextBean mAddTextBean) {
        this.addTextBean = mAddTextBean;

        if (adapter != null) {
            if (colorItems != null && mAddTextBean != null) {
                BackgroundColorItem colorBean = new BackgroundColorItem();
                colorBean.colors = mAddTextBean.backgroundColors;
                colorBean.opacity = mAddTextBean.backgroundAlpha;
                // indexOf compares with equals on a probe built from the bean's colours and alpha;
                // no match gives -1, so no row is highlighted.
                int selectedColorPosition = colorItems.indexOf(colorBean);
                adapter.selectedPosition = selectedColorPosition;
                adapter.notifyDataSetChanged();

                // Maps alpha to a 0–100 progress with rounding; e.g. 255 gives 100 and 128 gives
                // 50.
                int backProgress = (int) (mAddTextBean.backgroundAlpha / 2.55f + 0.5f);
                binding.opacitySeekBar.setProgress(backProgress);
            }
        }
    }

    public AddTextLayout.AddTextListener addTextListener;

    public List<String> tabTitles;
    public List<BackgroundColorItem> colorItems = new ArrayList<>();
    public ColorAdapter adapter;
    public AddTextBean addTextBean;
    /**
     * Presets occupy indexes 1 to presetCount in colorItems, and the custom colours follow them.
     */
    public int presetCount;

    public AddTextBackgroundColorLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextBackgroundColorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextBackgroundColorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        binding = (AlphaBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_text_background_color, this, true);


        tabTitles = Arrays.asList(context.getResources().getStringArray(R.array.array_add_text_background_color_tab));
        binding.tagLayout.setAdapter(new BackgroundTextTagAdapter(this, tabTitles, 0));
        binding.tagLayout.setOnCheckChangeListener(new BackgroundTagFlexListener(this));

        ArrayList<BackgroundColorItem> presets = BackgroundColorItem.loadPresetColors(context);
        ArrayList<BackgroundColorItem> customs = BackgroundColorItem.loadCustomColors(context);
        presetCount = presets.size();
        int customCount = customs.size();

        // The "none" entry is transparent with opacity 90; its row is drawn with a fixed swatch in
        // the adapter.
        BackgroundColorItem none = new BackgroundColorItem();
        none.colors = new int[]{Color.TRANSPARENT};
        none.opacity = 90;
        colorItems.add(none);

        colorItems.addAll(presets);
        colorItems.addAll(customs);
        binding.colorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ColorAdapter(new BackgroundColorItem.ColorBeanDiffCallback());
        binding.colorList.setAdapter(adapter);
        // The adapter is given colorItems itself, and onBindViewHolder also reads colorItems
        // directly by position.
        adapter.submitList(colorItems);
        binding.colorList.addOnScrollListener(new BackgroundScrollListener(this));
        binding.opacitySeekBar.setOnProgressChangedListener( new AddTextBackgroundSeekListener(this));
    }


    /**
     * Binds colour rows and tracks which one is highlighted; the click listener gets the adapter,
     * the position and the item.
     */
    public class ColorAdapter extends ListAdapter<BackgroundColorItem, RecyclerView.ViewHolder> {
        public final AddTextBackgroundColorLayout owner = AddTextBackgroundColorLayout.this;

        /**
         * Index into colorItems of the highlighted row; 0 (the "none" entry) until setmAddTextBean
         * changes it.
         */
        public int selectedPosition = 0;


        public ColorAdapter(@NonNull DiffUtil.ItemCallback<BackgroundColorItem> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            BackgroundColorItem item = colorItems.get(position);
            viewHolder.binding.setOpacity(item.opacity);
            // Row 0 gets a fixed dark swatch and the isNone flag instead of its transparent
            // colour.
            if (position == 0) {

                viewHolder.binding.setColors(new int[]{context.getResources().getColor(R.color.colot_FF29292B)});
            } else {
                viewHolder.binding.setColors(item.colors);
            }
            viewHolder.binding.setIsNone(position == 0);
            viewHolder.binding.setSelected(position == selectedPosition);
            viewHolder.itemView.setOnClickListener(new BackgroundColorClickListener(this, position, item));
            viewHolder.binding.executePendingBindings();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ColorItemBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_color_select, parent, false);
            return new ColorViewHolder(dataBinding);
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {

            public ColorItemBinding binding;

            public ColorViewHolder(@NonNull ColorItemBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }


}
