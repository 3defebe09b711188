package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.background.editor.model.BackgroundKey;

/**
 * Base binding for a row with an icon and a title. mBackgroundKey is the only bindable value and starts
 * null.
 */
public abstract class ItemCropEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @Bindable
  public BackgroundKey mBackgroundKey;

  public ItemCropEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = icon;
    this.nameView = title;
  }
}
