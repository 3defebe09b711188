/*
 * Base for the thumbnail item binding; it passes the root and the local field count to
 * ViewDataBinding, and its view arguments come from ThumbItemBinding's mapped array.
 */
package app.gallery.picker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbItemBaseBinding extends ViewDataBinding {
    public ThumbItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clSelectedMask, ImageView ivThumbImage, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
