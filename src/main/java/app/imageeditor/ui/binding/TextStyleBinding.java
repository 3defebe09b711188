/*
 * Binding that serves two layouts. Built from an item row, it fills the icon and label of
 * ImageTextBaseBinding. When a BackgroundKey is set as variable 5, executeBindings shows its icon,
 * name and selected state. Built through the long constructor for the text style panel, it keeps
 * that panel's views instead and leaves rootLayout null. Dirty bit 0x1 marks a new item and 0x2 a
 * full invalidate, and either one triggers the view updates.
 */
package app.imageeditor.ui.binding;

import app.image.editor.binding.ImageTextBaseBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

import app.background.editor.model.BackgroundKey;

public class TextStyleBinding extends ImageTextBaseBinding {
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  // The text style panel's views (layout_text_color, through TextStyleBindingImpl); null in the
  // item binding.
  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;

  @NonNull
  public final TextView titleText;
  /** Names AddTextColorLayout and its listeners use for the same views. */
  public final BubbleSeekBar seekBar;
  public final ImageView toggleView;
  public final ImageView checkView;
  public final TextView valueText;

  public TextStyleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // Three slots (root, icon, label) and no id table, so only views carrying binding tags fill
    // them.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  // takes the views mapped once by the public constructor
  private TextStyleBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    // Tags are cleared once the views are read, so the views are not mapped again.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    this.switchImage = null;
    this.colorList = null;
    this.alphaSeekBar = null;
    this.titleText = null;
    this.seekBar = null;
    this.toggleView = null;
    this.checkView = null;
    this.valueText = null;
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Base for the text style panel. It holds the switch image, the colour list, the alpha seek bar
   * and one title view. Four arguments are TextViews, so their order must match what
   * TextStyleBindingImpl passes: slots 5, 3, 6, 1.
   */
  public TextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView switchImage,
      RecyclerView colorList, BubbleSeekBar alphaSeekBar, TextView alphaProgressText, TextView strokeTitleText,
      TextView alphaTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount, null, null);
    this.rootLayout = null;
    this.switchImage = switchImage;
    this.colorList = colorList;
    this.alphaSeekBar = alphaSeekBar;
    this.titleText = titleText;
    // seekBar aliases alphaSeekBar, toggleView and checkView both alias switchImage, and valueText
    // is the alpha progress text.
    this.seekBar = alphaSeekBar;
    this.toggleView = switchImage;
    this.checkView = switchImage;
    this.valueText = alphaProgressText;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the id of the item variable
    if (5 == variableId) {
      mItem = (BackgroundKey) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reads and clears the flags in one locked step, so a change made during this pass sets a
      // new bit and is picked up by the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String item = null;
    boolean selected = false;
    int iconRes = 0;

    BackgroundKey item1 = mItem;

    // Mask 3 covers 0x1 and 0x2: after setVariable the flags are 0x1, and after invalidateAll they
    // are 0x2, so 1 & 3 or 2 & 3 is non-zero. With a null item the defaults stand: the label text
    // becomes null, the icon resource is 0 and both views are unselected.
    if ((dirtyFlags & 3) != 0) {
      if (item1 != null) {
        item = item1.name;
        selected = item1.selected;
        iconRes = item1.iconRes;
      }
    }
    if ((dirtyFlags & 3) != 0) {
      iconView.setSelected(selected);
      iconView.setImageResource(iconRes);
      labelView.setSelected(selected);

      TextViewBindingAdapter.setText(labelView, item);
    }
  }
}
