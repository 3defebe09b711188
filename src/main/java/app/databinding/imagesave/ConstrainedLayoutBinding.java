/*
 * Concrete binding for a layout with no variables. It maps three views, hands the two found by id
 * to the superclass as a LinearLayout and a TextView, and keeps the root ConstraintLayout.
 * Invalidation only raises a dirty bit, and executeBindings just clears it, since no value is
 * written into any view.
 */
package app.databinding.imagesave;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lannelia.lanress.R;

import app.puzzle.image.save.databinding.LinearTextBinding;

public class ConstrainedLayoutBinding extends LinearTextBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must be a LinearLayout and slot 2 a TextView to match the casts in the private
    // constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.k7, 1);
    sViewsWithIds.put(R.id.sy, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public ConstrainedLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ConstrainedLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no LiveData is registered, so onFieldChange never has
    // anything to handle.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], 
        (TextView) bindings[2]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Clearing the bits is all a pass does, after which hasPendingBindings reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
