package app.background.editor.model;

public class BackgroundItem {
    public String name;
    public String thumbPath;
    public String lightPath;

    /** Filter rows: the title, the filter, whether the row is chosen, and its rendered thumbnail. */
    public String title;
    public app.ui.filter.tools.AboutBinding.FilterType type;
    public boolean selected;
    public String imageUrl;
    public String filePath;

    public BackgroundItem() {
    }

    public BackgroundItem(String title, app.ui.filter.tools.AboutBinding.FilterType type) {
        this.title = title;
        this.type = type;
    }

    /** Rows are the same filter when their types match; the same content when nothing shown differs. */
    public static class OptionItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<BackgroundItem> {
        @Override
        public boolean areItemsTheSame(@androidx.annotation.NonNull BackgroundItem oldItem, @androidx.annotation.NonNull BackgroundItem newItem) {
            return oldItem.type == newItem.type;
        }

        @Override
        public boolean areContentsTheSame(@androidx.annotation.NonNull BackgroundItem oldItem, @androidx.annotation.NonNull BackgroundItem newItem) {
            return oldItem.selected == newItem.selected && java.util.Objects.equals(oldItem.title, newItem.title)
                    && java.util.Objects.equals(oldItem.filePath, newItem.filePath);
        }
    }
}
