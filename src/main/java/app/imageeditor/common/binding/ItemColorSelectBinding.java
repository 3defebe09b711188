/*
 * Draws a colour swatch row. Each setter only stores its value and calls requestRebind.
 * executeBindings later builds a new GradientDrawable from the stored colours, opacity, none flag
 * and selection, sets it as the swatch background and writes the name. mDirtyFlags only records
 * whether a rebind is pending. Every pass redraws from all fields, so the order of setter calls
 * does not change the result.
 */
package app.imageeditor.common.binding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_color_select: a swatch filled with the item's colours (one colour, or a
 * gradient), its name, and the swatch's selected state.
 */
public class ItemColorSelectBinding extends app.image.editor.binding.ColorItemBinding {
    @NonNull
    public final View colorView;
    @NonNull
    public final TextView nameView;
    public int[] color;
    public String name;
    public boolean selected;
    public long mDirtyFlags = -1L;

    public ItemColorSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views; the private constructor reads index 1 as the swatch and
        // index 2 as the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemColorSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.colorView = (View) bindings[1];
        this.nameView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.colorView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Because the dirty flag is set here, the first executeBindings draws the swatch even if
        // no setter has run.
        invalidateAll();
    }

    public void setColor(int[] color) {
        this.color = color;
        requestRebind();
    }

    public void setName(String name) {
        this.name = name;
        requestRebind();
    }

    /**
     * Starts fully opaque, so swatches whose lists never call setOpacity draw at alpha 255.
     */
    public int opacity = 255;
    public boolean isNone;

    /** The text colour lists' name for setColor. */
    @Override
    public void setColors(int[] colors) {
        setColor(colors);
    }

    /** Opacity 0-255 of the swatch (the text background lists). */
    @Override
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        requestRebind();
    }

    /** Marks the "none" entry, drawn crossed through. */
    @Override
    public void setIsNone(boolean isNone) {
        this.isNone = isNone;
        requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        GradientDrawable swatch = new GradientDrawable();
        // Two or more colours give a left-to-right gradient; with {red, blue}, red sits at the
        // left edge and fades to blue at the right.
        if (color != null && color.length > 1) {
            swatch.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            swatch.setColors(color);
        } else {
            // A single colour fills the swatch; a null or empty array falls back to opaque white.
            swatch.setColor(color != null && color.length == 1 ? color[0] : 0xFFFFFFFF);
        }
        // A selected swatch gets a stroke 6 pixels wide; width 0 leaves the others unoutlined.
        swatch.setStroke(selected ? 6 : 0, 0xFFFFC107);
        // The none entry always draws at full alpha; otherwise opacity is clamped, so 300 becomes
        // 255 and -5 becomes 0.
        swatch.setAlpha(isNone ? 255 : Math.max(0, Math.min(255, opacity)));
        colorView.setBackground(swatch);
        colorView.setSelected(selected);
        nameView.setText(name);
    }
}
