/*
 * Describes a doodle or mirror design row by name, path, id, tags and icon, with a diff callback
 * that matches rows by path or by id.
 */
package app.background.editor.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public class DoodleItem {
    public String name;
    public String path;
    public int id;
    public List<String> tags;
    public boolean selected;
    public List<String> paths;
    /** Rows of the mirror designs: the design's icon and title. */
    public int iconResId;
    public String title;

    public static class SelectableItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // With equals not overridden, contents count as the same only for the same instance.
            return Objects.equals((DoodleItem) oldItem, (DoodleItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            DoodleItem oldBean = (DoodleItem) oldItem;
            DoodleItem newBean = (DoodleItem) newItem;
            // Paths decide when both are non-empty; if either is missing, ids are compared, so a
            // row with a path and one without match only by id.
            if (!TextUtils.isEmpty(oldBean.path) && !TextUtils.isEmpty(newBean.path)) {
                return oldBean.path.equals(newBean.path);
            } else {
                return oldBean.id == newBean.id;
            }
        }
    }
}
