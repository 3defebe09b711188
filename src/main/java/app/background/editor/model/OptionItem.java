/*
 * Describes an option row with an id, title, icon, selection state, key and an optional
 * text-filter callback, plus fields for colour-mixing rows. Its diff callback matches rows by key.
 */
package app.background.editor.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.background.editor.filter.TextFilter;

public class OptionItem {
    public int id;
    public String title;
    public String subtitle;
    public int icon;
    public boolean selected;
    public String key;

    public TextFilter.Callback callback;

    /** Colour mixing rows: the icon, the bar's last value and the adjustment the row drives. */
    public int iconRes;
    public int progress;
    public photo.editor.core.filter.FilterTools.FilterType filterType;

    public OptionItem() {
    }

    /**
     * The name becomes the key that the diff callback matches on.
     */
    public OptionItem(String name, TextFilter.Callback callback) {
        key = name;
        this.callback = callback;
    }

    public static class OptionItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // equals is not overridden, so contents count as the same only for the same instance.
            return Objects.equals((OptionItem) oldItem, (OptionItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // The old item's key must be non-null; rows from the no-argument constructor leave it
            // null and would throw here.
            return ((OptionItem) oldItem).key.equals(((OptionItem) newItem).key);
        }
    }
}
