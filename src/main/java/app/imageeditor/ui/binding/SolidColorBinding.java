/*
 * Declares a color swatch item binding with an ImageView, a SolidColorView and bindable diameter,
 * selected, showStroke and colors values, with abstract setters that subclasses implement.
 * selected and showStroke are boxed Booleans and colors is an array, so each may be null, while
 * diameter is a primitive int and cannot be.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.SolidColorView;

public abstract class SolidColorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SolidColorView colorView;
    @Bindable
    public int diameter;
    @Bindable
    public Boolean selected;
    @Bindable
    public Boolean showStroke;
    @Bindable
    public int[] colors;

    /**
     * The two views are stored as given and stay fixed, since the fields are final.
     */
    public SolidColorBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView imageView, SolidColorView colorView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.colorView = colorView;
    }

    public abstract void setDiameter(int diameter);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setShowStroke(@Nullable Boolean showStroke);

    public abstract void setColors(@Nullable int[] colors);
}
