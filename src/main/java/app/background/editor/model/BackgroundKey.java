/*
 * Describes a selectable key row, built either from a folder and name or from an id and name, with
 * value equality and a RecyclerView diff callback.
 */
package app.background.editor.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class BackgroundKey {
    public String name;
    public int id;
    public String folder;
    public boolean checked;
    /** Rows that show an icon and a title: the icon's resource, the title, and the row's state. */
    public int iconRes;
    public String title;
    public boolean selected;

    public BackgroundKey(String folder, String name) {
        this.name = name;
        this.folder = folder;
    }

    /**
     * The id doubles as the icon resource and the name as the title.
     */
    public BackgroundKey(int id, String name) {
        this.id = id;
        this.name = name;
        this.iconRes = id;
        this.title = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BackgroundKey)) return false;
        BackgroundKey that = (BackgroundKey) o;
        // Names must match, and then either both ids are non-zero and equal or the folders match,
        // two null folders included.
        return (id != 0 && that.id != 0 && id == that.id || Objects.equals(folder, that.folder))
            && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, folder);
    }

    public static class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return Objects.equals((BackgroundKey) oldItem, (BackgroundKey) newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Only ids are compared, so all keys built from a folder, whose id stays 0, count as
            // the same item.
            return ((BackgroundKey) oldItem).id == ((BackgroundKey) newItem).id;
        }
    }
}
