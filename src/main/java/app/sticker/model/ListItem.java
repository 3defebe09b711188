/*
 * A list row that DiffUtil matches by name. Because ListItem has no equals override, contents
 * match only for the same instance, so a rebuilt row is always rebound.
 */
package app.sticker.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ListItem {

    public String name;

    public static class ListItemDiffCallback extends DiffUtil.ItemCallback<ListItem> {

        @Override
        public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            // The old item's name must be non-null.
            return oldItem.name.equals(newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
            return Objects.equals(oldItem ,newItem);
        }
    }

    @Override
    public String toString() {
        // Only the name varies; the icon and tag always print as 0 and null.
        return "MyListBean{" +
            "icon=" + 0 +
            ", title='" + name + '\'' +
            ", tag='" + null + '\'' +
            '}';
    }
}
