package app.ui.editor.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Diff of a sticker page's items: each item is a sticker file path, the same path is the same
 * sticker.
 */
public final class StickerDiffCallback extends DiffUtil.ItemCallback<String> {
    public final StickerListFragment fragment;

    public StickerDiffCallback(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
