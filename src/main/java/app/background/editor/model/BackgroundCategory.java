/*
 * Describes a background category by key, name, folder and its item names, with a RecyclerView
 * diff callback for lists of categories.
 */
package app.background.editor.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Objects;

public class BackgroundCategory {
    public String key;
    public ArrayList<String> items;
    public String name;
    /** The category's folder (or tab icon file) under filesDir. */
    public String path;

    public static class ShadeGroupDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // equals is not overridden here, so contents count as the same only for the very same
            // instance.
            return Objects.equals((BackgroundCategory) oldItem, (BackgroundCategory) newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return ((BackgroundCategory) oldItem).name == ((BackgroundCategory) newItem).name;
        }
    }
}
