/*
 * Base binding holding one preview ImageView and a bindable text string. The image is fixed at
 * construction, while text starts null and is left for subclasses to set and bind.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  public String text;

  public PreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);

    this.image = image;
  }
}
