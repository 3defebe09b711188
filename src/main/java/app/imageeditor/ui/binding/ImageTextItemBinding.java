/*
 * Declares an item binding with an image and a text label. It holds the two views and two bindable
 * values, a BackgroundKey and a selected flag, whose abstract setters each subclass must
 * implement.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.background.editor.model.BackgroundKey;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final TextView textView;
    @Bindable
    public BackgroundKey backgroundKey;
    @Bindable
    public boolean selected;

    /**
     * localFieldCount is passed to ViewDataBinding as the number of observable fields a subclass
     * tracks; the views are stored as given.
     */
    public ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   ShapeableImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setBackgroundKey(@Nullable BackgroundKey backgroundKey);

    public abstract void setSelected(boolean selected);
}
