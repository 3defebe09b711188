/*
 * Base for a preview item binding that holds the media and remove icons, which its subclass takes
 * from slots 1 and 2 of the mapped view array.
 */
package app.gallery.picker.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mediaIcon;
    @NonNull
    public final ImageView removeIcon;

    public PreviewItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mediaIcon, ImageView removeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaIcon = mediaIcon;
        this.removeIcon = removeIcon;
    }
}
