/*
 * A panel for the text colour: a horizontal list of the preset colours, an alpha seek bar and a
 * toggle view. setmAddTextBean syncs the panel to a bean by finding the preset whose colours equal
 * the bean's text colours, highlighting it, setting the seek bar from the bean's alpha and setting
 * the toggle from its selected flag. Clicks, toggles and seek changes go to listener objects that
 * receive this layout or its adapter.
 */
package com.rennelia.imagelibrary.view.addtext;

import app.background.editor.model.AddTextBean;
import app.imageeditor.ui.model.BackgroundColorItem;
import app.imageeditor.ui.listeners.addtext.AddTextColorClickListener;
import app.imageeditor.ui.listeners.addtext.ColorCheckClickListener;
import app.imageeditor.ui.listeners.addtext.ColorSeekListener;
import app.image.editor.binding.ColorItemBinding;
import app.imageeditor.ui.binding.TextStyleBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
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
import java.util.List;

/**
 * 字体颜色
 */
public class AddTextColorLayout extends FrameLayout {
    public final static String TAG = AddTextColorLayout.class.getSimpleName();

    public TextStyleBinding binding;
    public Context context;

    public AddTextLayout.AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    public void setAddTextLinstener(AddTextLayout.AddTextListener addTextListener) {
        this.addTextListener = addTextListener;
    }

    /**
     * The bean is always stored, but the list, seek bar and toggle change only if the adapter
     * exists and the bean is non-null.
     */
    public void setmAddTextBean(AddTextBean addTextBean) {
        this.addTextBean = addTextBean;

        if (adapter != null) {
            if (colorItems != null && addTextBean != null) {
                // The probe sets only colours, so matching depends only on the text colours; a
                // result of -1 leaves no row highlighted.
                BackgroundColorItem colorBean = new BackgroundColorItem();
                colorBean.colors = addTextBean.textColors;
                int selectedColorPosition = colorItems.indexOf(colorBean);
                Log.d(TAG, "selectedColorPosition : " + selectedColorPosition);
                adapter.selectedPosition = selectedColorPosition;
                adapter.notifyDataSetChanged();
                // alpha runs 0–255 and the seek bar 0–100. For example, 255 becomes 100 and
                // 64 becomes 25.
                int textProgress = (int) (this.addTextBean.alpha / 2.55f + 0.5f);
                binding.seekBar.setProgress(textProgress);
                // The toggle's selected state mirrors the bean's selected flag.
                binding.toggleView.setSelected(this.addTextBean.selected);
            }
        }
    }

    public AddTextLayout.AddTextListener addTextListener;

    public List<BackgroundColorItem> colorItems = new ArrayList<>();
    public ColorAdapter adapter;
    public AddTextBean addTextBean;

    public AddTextColorLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextColorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextColorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        binding = (TextStyleBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_text_color, this, true);

        // Only presets are listed, with no "none" entry, so index 0 is the first preset.
        ArrayList<BackgroundColorItem> presets = BackgroundColorItem.loadPresetColors(context);
        colorItems.addAll(presets);
        binding.colorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ColorAdapter(new BackgroundColorItem.ColorBeanDiffCallback());
        binding.colorList.setAdapter(adapter);
        adapter.submitList(colorItems);

        binding.toggleView.setOnClickListener(new ColorCheckClickListener(this));

        binding.seekBar.setOnProgressChangedListener(new ColorSeekListener(this));
    }


    /**
     * Binds colour rows and highlights the one at selectedPosition; each row's click listener gets
     * the adapter, the position and the item.
     */
    public class ColorAdapter extends ListAdapter<BackgroundColorItem, RecyclerView.ViewHolder> {
        public final AddTextColorLayout owner = AddTextColorLayout.this;

        /**
         * Index into colorItems of the highlighted row; it starts at the first preset.
         */
        public int selectedPosition = 0;


        public ColorAdapter(@NonNull DiffUtil.ItemCallback<BackgroundColorItem> diffCallback) {
            super(diffCallback);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ColorViewHolder viewHolder = (ColorViewHolder) holder;
            BackgroundColorItem item = colorItems.get(position);
            viewHolder.binding.setColors(item.colors);
            viewHolder.binding.setSelected(position == selectedPosition);
            viewHolder.itemView.setOnClickListener(new AddTextColorClickListener(this, position, item));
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
