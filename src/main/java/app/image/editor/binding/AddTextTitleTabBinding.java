/*
 * Keeps the single ImageView of a title tab layout under two field names, imageView and icon; the
 * constructor points both at the same view object, so changes made through either name show on one
 * view.
 */
package app.image.editor.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AddTextTitleTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /** The tab's icon, as AddTextTitleAdapter names it. */
    @NonNull
    public final ImageView icon;

    public AddTextTitleTabBinding(Object component, View root, int localFieldCount, ImageView iv) {
        super(component, root, localFieldCount);
        imageView = iv;
        icon = iv;
    }
}
