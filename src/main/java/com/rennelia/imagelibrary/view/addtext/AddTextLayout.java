/*
 * Inflates the add-text editing panel and builds its tab strip from a resource array of icons.
 * Each tab icon is paired with a fallback icon. The listener and text bean set on this layout are
 * stored here and pushed down to the typeface, style and color child layouts, so those children
 * share the same instances. updateVisibility recolors the tab strip, hands the panel state to the
 * binding and reports the hidden and default states to the listener. clearSelection unchecks the
 * first checked tab and resets the state through updateVisibility.
 */
package com.rennelia.imagelibrary.view.addtext;

import app.background.editor.model.AddTextBean;
import app.imageeditor.ui.binding.AddTextBaseBinding;
import app.imageeditor.ui.listeners.addtext.AddTextCheckListener;
import app.imageeditor.ui.listeners.addtext.AddTextTitleAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class AddTextLayout extends FrameLayout {

    /**
     * The panel state that updateVisibility reports through onShow.
     */
    public static final int DEFAULT_STATE = 0;

    public Context context;
    public AddTextBaseBinding binding;
    /**
     * Drawable resource ids for the tab strip, one per entry of the title tab array, kept in array
     * order.
     */
    public ArrayList<Integer> titleIconIds = new ArrayList<>();
    public AddTextBean addTextBean;
    public AddTextListener addTextListener;

    public interface AddTextListener {
        void onHide();

        void onShow();

        void onFontSelected(String fontPath);

        void onColorsSelected(int[] colors);

        void onColorsChanged(int colors[], int position);

        void onOpacityChanged(int progress);

        void onSizeChanged(int progress);

        void onEnabledChanged(boolean isChecked);
    }

    public AddTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public AddTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // attachToRoot is true, so the inflated content becomes this FrameLayout's child; the
        // binding must exist before titleList is configured below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_add_text, this, true);
        TypedArray typedArray = this.context.getResources().obtainTypedArray(R.array.array_add_text_title_tab);
        // The int array is read only for its length; the icons come from the typed array, and an
        // entry that is not a resource falls back to the edit icon.
        int[] ids = this.context.getResources().getIntArray(R.array.array_add_text_title_tab);
        for (int id = 0; id < ids.length; id++) {
            titleIconIds.add(typedArray.getResourceId(id, R.mipmap.ic_add_text_title_edit));
        }
        // Recycled only after the loop, because the typed array cannot be read once it has been
        // recycled.
        typedArray.recycle();
        binding.titleList.setAdapter(new AddTextTitleAdapter(this, titleIconIds));
        binding.titleList.setOnCheckChangeListener(new AddTextCheckListener(this));
    }

    /**
     * hideSoftKey picks the strip color: black when true, the other color resource when false.
     * position goes to the binding as the panel state whatever its value.
     */
    public final void updateVisibility(boolean hideSoftKey, int position) {
        if (hideSoftKey) {
            binding.titleList.setBackgroundColor(context.getResources().getColor(R.color.color_black));
        } else {
            binding.titleList.setBackgroundColor(context.getResources().getColor(R.color.color_FFFF3E5E));
        }
        binding.setPanelState(position);
        // only the hidden and the default state are reported to the listener
        if (addTextListener != null) {
            // Compared against View.GONE (8), so passing that state triggers onHide; any value
            // other than 8 or 0 notifies nothing.
            if (position == View.GONE) {
                addTextListener.onHide();
            } else if (position == DEFAULT_STATE) {
                addTextListener.onShow();
            }
        }
    }

    public AddTextListener getAddTextLinstener() {
        return addTextListener;
    }

    public AddTextBean getmAddTextBean() {
        return addTextBean;
    }

    /**
     * The binding is set in the constructor, so the listener normally reaches all three child
     * layouts as well as this field.
     */
    public void setAddTextLinstener(AddTextListener addTextLinstener) {
        this.addTextListener = addTextLinstener;
        if (binding != null) {
            binding.typefaceLayout.setAddTextLinstener(addTextLinstener);
            binding.styleLayout.setAddTextLinstener(addTextLinstener);
            binding.colorLayout.setAddTextLinstener(addTextLinstener);
        }
    }

    public void setmAddTextBean(AddTextBean addTextBean) {
        this.addTextBean = addTextBean;
        if (binding != null) {
            binding.colorLayout.setmAddTextBean(addTextBean);
            binding.styleLayout.setmAddTextBean(addTextBean);
            binding.typefaceLayout.setmAddTextBean(addTextBean);
        }
    }

    /**
     * Only the first checked position is unchecked, and nothing happens when no tab is checked.
     * The state -1 is neither GONE nor DEFAULT_STATE, so the strip recolors but the listener hears
     * nothing.
     */
    public void clearSelection() {
        List<Integer> positions = binding.titleList.getCheckedPositionList();
        if (positions.size() > 0) {
            binding.titleList.setUnChecked(positions.get(0));
            updateVisibility(false, -1);
        }
    }
}
