/*
 * Abstract binding for a layout of one image view plus a bindable text, mText; the
 * ImageTextBindingImpl subclass stores the text through setVariable and loads the image it names.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  public String mText;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
