/*
 * Concrete binding for the crop editor layout. It finds the root and seven child views by id,
 * hands the children to CropBaseBinding, and keeps the root itself. No variables are bound, so the
 * dirty flag only tracks whether the first pass is still pending, and executeBindings only clears
 * it.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CropLayout;

public class CropEditBinding extends CropBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * take slots 1 to 7.
   */
  @Nullable public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_input_image, 1);
    sViewsWithIds.put(R.id.cl_bottom_layout, 2);
    sViewsWithIds.put(R.id.ib_editor_close, 3);
    sViewsWithIds.put(R.id.tv_mirror_title, 4);
    sViewsWithIds.put(R.id.ib_editor_yes, 5);
    sViewsWithIds.put(R.id.rv_edit_botton_list, 6);
    sViewsWithIds.put(R.id.cel_crop_layout, 7);
  }

  public long mDirtyFlags = -1L;

  // views
  @NonNull public final ConstraintLayout rootLayout;

  public CropEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 8 slots, the root plus the seven ids above, and passes the array on so the views
    // are looked up only once.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // takes the views mapped once by the public constructor
  private CropEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CropLayout) bindings[7],
        (ConstraintLayout) bindings[2],
        (ImageButton) bindings[3],
        (ImageButton) bindings[5],
        (ImageView) bindings[1],
        (RecyclerView) bindings[6],
        (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings read from the root view, so it is not taken as a binding view
    // again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because nothing else is tracked; setting it makes hasPendingBindings
      // true until executeBindings runs.
      mDirtyFlags = 0x1L;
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
