package app.image.editor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.imageview.ShapeableImageView;

import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.ImageTextItemBinding;

/**
 * Base of ShapeItemBindingImpl, an item of item_common_icon_title_select: the picture, its title
 * (titleView, the base's textView) and the bound key (background, id 5). Lists that hold an
 * ImageTextItemBinding set the key through setBackgroundKey, which comes here.
 */
public abstract class AddBackgroundItemSelectListener extends ImageTextItemBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    public BackgroundKey background;

    public AddBackgroundItemSelectListener(Object bindingComponent, View root, int localFieldCount,
                                           ShapeableImageView imageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount, imageView, titleView);
        this.titleView = titleView;
    }

    public abstract void setBackground(@Nullable BackgroundKey background);

    @Override
    public void setBackgroundKey(@Nullable BackgroundKey backgroundKey) {
        this.backgroundKey = backgroundKey;
        setBackground(backgroundKey);
    }
}
