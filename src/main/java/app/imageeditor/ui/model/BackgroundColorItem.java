/*
 * Turns ColorBean lists into swatch items. Items compare by value on their colours and opacity,
 * which lets the diff callback tell whether a row must be redrawn. Items from either loader keep
 * the bean's colour array and start at opacity 255.
 */
package app.imageeditor.ui.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.background.editor.model.ColorBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One swatch of the text colour and text background lists: its colours (one, or a gradient) and
 * its opacity (0-255). Presets are the plain colours, customs the shades of ColorBean.
 */
public class BackgroundColorItem {
    public int[] colors;
    public int opacity = 255;

    public static ArrayList<BackgroundColorItem> loadPresetColors(Context context) {
        return fromBeans(ColorBean.getOnlyColors(context));
    }

    public static ArrayList<BackgroundColorItem> loadCustomColors(Context context) {
        return fromBeans(ColorBean.getShades(context));
    }

    private static ArrayList<BackgroundColorItem> fromBeans(ArrayList<ColorBean> beans) {
        ArrayList<BackgroundColorItem> items = new ArrayList<>();
        for (ColorBean bean : beans) {
            BackgroundColorItem item = new BackgroundColorItem();
            // The item holds the bean's own array object, so later changes to that array show
            // through the item.
            item.colors = bean.arrayColors;
            items.add(item);
        }
        return items;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundColorItem)) {
            return false;
        }
        BackgroundColorItem other = (BackgroundColorItem) obj;
        // Arrays.equals compares element by element, so equal colour values with equal opacity
        // match even in separate arrays; two null arrays also match.
        return opacity == other.opacity && Arrays.equals(colors, other.colors);
    }

    @Override
    public int hashCode() {
        // A null colour array hashes to 0, so such an item hashes to its opacity.
        return Arrays.hashCode(colors) * 31 + opacity;
    }

    public static class ColorBeanDiffCallback extends DiffUtil.ItemCallback<BackgroundColorItem> {
        @Override
        public boolean areItemsTheSame(@NonNull BackgroundColorItem oldItem, @NonNull BackgroundColorItem newItem) {
            // Identity only: two separate items with equal colours count as different rows;
            // areContentsTheSame then uses equals to decide whether one row's content changed.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BackgroundColorItem oldItem, @NonNull BackgroundColorItem newItem) {
            return oldItem.equals(newItem);
        }
    }
}
