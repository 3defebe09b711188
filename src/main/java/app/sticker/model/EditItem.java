/*
 * An entry in an editing tool list, with a DiffUtil callback that matches items by id.
 * areContentsTheSame uses Objects.equals, and EditItem does not override equals. A new instance
 * with identical fields therefore counts as changed and is rebound.
 */
package app.sticker.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class EditItem {

    public static class ItemDiffCallback extends DiffUtil.ItemCallback<EditItem> {

        @Override
        public boolean areItemsTheSame(@NonNull EditItem oldItem, @NonNull EditItem newItem) {
            // The old item's id must be non-null, or this throws.
            return oldItem.id.equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull EditItem oldItem, @NonNull EditItem newItem) {
            return Objects.equals(oldItem ,newItem);
        }
    }

    public String id;

    public int type;

    /** The tool's icon (R.array.u) and name (R.array.v). */
    public int resId;

    public String name;


}
