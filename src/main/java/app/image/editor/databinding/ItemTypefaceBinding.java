package app.image.editor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of one typeface row (item_typeface): a label drawn in the row's font.
 */
public abstract class ItemTypefaceBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /** The row's label, as the typeface list selects it. */
    @NonNull
    public final TextView fontItem;
    @Nullable
    public String text;

    public ItemTypefaceBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.fontItem = textView;
    }

    public abstract void setText(@Nullable String text);

    /** The font's asset path; "" is the default typeface. */
    public void setFontPath(@Nullable String fontPath) {
        setText(fontPath);
    }
}
