/*
 * Concrete binding for the image editor screen. It covers a content area with a fill-style
 * background image and the input image, a bottom bar with close and confirm buttons, a background
 * tab row, a ratio list and a background layout. Views are looked up by id into ten slots and
 * passed to ToolPanelBinding. No variables are bound, so the dirty flag only marks the initial
 * pass.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class ImageEditorBinding extends ToolPanelBinding {

  /**
   * Ids map to slots 1 to 9, and the constructor casts each slot to the type at that position; for
   * example, slot 7, the background tab row, becomes a TagFlexboxLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content_layout, 1);
    sViewsWithIds.put(R.id.fi_background_image, 2);
    sViewsWithIds.put(R.id.iv_input_image, 3);
    sViewsWithIds.put(R.id.cl_bottom_layout, 4);
    sViewsWithIds.put(R.id.ib_editor_close, 5);
    sViewsWithIds.put(R.id.ib_editor_yes, 6);
    sViewsWithIds.put(R.id.tfl_background_select_tab, 7);
    sViewsWithIds.put(R.id.rcrl_ratio_list, 8);
    sViewsWithIds.put(R.id.cbl_background_layout, 9);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImageEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // takes the views mapped once by the public constructor
  private ImageEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: slot 9 comes first
    // and slot 1 second to last. A reordered id table must be mirrored here.
    super(bindingComponent, root, 0,
        (CommonBackgroundLayout) bindings[9],
        (ConstraintLayout) bindings[4],
        (FillImageView) bindings[2],
        (ImageButton) bindings[5],
        (ImageButton) bindings[6],
        (ImageView) bindings[3],
        (RatioCommonRecyclerViewLayout) bindings[8],
        (RelativeLayout) bindings[1],
        (TagFlexboxLayout) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // The flag starts at -1, so this is true even before invalidateAll. After executeBindings
        // sets it to 0, it stays false until the next invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
