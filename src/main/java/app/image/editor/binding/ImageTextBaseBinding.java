/*
 * Holds an icon ImageView and a label TextView for an item layout, plus a bindable BackgroundKey
 * in mItem.
 */
package app.image.editor.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.background.editor.model.BackgroundKey;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @Bindable
    public BackgroundKey mItem;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    public ImageTextBaseBinding(Object component, View root, int localFieldCount, ImageView iv,
                                    TextView tv) {
        super(component, root, localFieldCount);
        iconView = iv;
        labelView = tv;
    }
}
