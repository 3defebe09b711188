package app.image.editor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of one colour swatch row (item_color_select) as the text colour lists use it: colours,
 * opacity, the "none" entry and the selected state.
 */
public abstract class ColorItemBinding extends ViewDataBinding {
    public ColorItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setColors(int[] colors);

    public abstract void setOpacity(int opacity);

    public abstract void setIsNone(boolean isNone);

    public abstract void setSelected(boolean selected);
}
