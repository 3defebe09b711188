package app.imageeditor.core.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of an item binding that shows one image named by a String variable (id 8): the sticker
 * grid cells (TextPreviewBinding).
 */
public abstract class PreviewBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView previewImage;

    /** The bound path; null until set. */
    @Bindable
    public String mText;

    public PreviewBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView previewImage) {
        super(bindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
    }
}
