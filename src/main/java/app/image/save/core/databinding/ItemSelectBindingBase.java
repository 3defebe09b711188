/*
 * Holds the card, picture and check box views of a works grid item for a data-binding subclass,
 * which hands all three to the constructor once.
 */
package app.image.save.core.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the works grid item binding (item_image): the card, its picture and its check box.
 */
public abstract class ItemSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;

    /**
     * The views are stored exactly as given, and the local field count goes straight to
     * ViewDataBinding.
     */
    public ItemSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, CardView cardView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
