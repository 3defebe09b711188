/*
 * Holds the icon and name views of a home tile for a data-binding subclass, which passes both
 * views to the constructor; they stay in final fields for the binding's lifetime.
 */
package app.image.save.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the home tile binding (item_main_edit_list): the tile's icon and its name.
 */
public abstract class ItemImageBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    public ItemImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = imageView;
        this.title = textView;
    }
}
