/*
 * DiffUtil item callback for typeface paths, where the String itself is both the identity and the
 * content. The layout argument is accepted but never stored or used.
 */
package app.imageeditor.ui.listeners.addtext;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;

import java.util.Objects;

public class TypefaceDiffCallback extends DiffUtil.ItemCallback<String> {
    public TypefaceDiffCallback(AddTextTypefaceLayout layout) {}

    @Override
    public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        // Because identity and content are the same test, a changed path is seen as a removal plus
        // an insertion, never as an update in place.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
