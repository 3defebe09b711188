/*
 * Binds a RecyclerView list with an included toolbar to a SetViewModel and an adapter supplied
 * from outside. setVariable stores the view model (id 15) or the adapter (id 1) and sets a dirty
 * bit, and two LiveData fields of the view model, observed under local ids 0 and 1, set their own
 * bits through onFieldChange. executeBindings snapshots the bits and runs only the branches whose
 * masks they hit: attaching the adapter, refreshing all items when the loading value is true, and
 * passing the item list to the RecyclerView. The toolbar binding follows each invalidation,
 * pending check, lifecycle owner and bind pass.
 */
package app.databinding.imagesave;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.main.puzzle.core.ui.set.SetViewModel;
import app.puzzle.image.save.databinding.RecyclerBinding;
import app.puzzle.image.save.databinding.ToolbarBinding;

import com.lannelia.lanress.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class DoodleEraserClickListener extends RecyclerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  static  {
    // Three slots: the root LinearLayout at 0, the RecyclerView at 1 and the included toolbar
    // binding at 2, with the include declared on the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_set_toolbar"},
        new int[] {2},
        new int[] {R.layout.bb});
  }

  @NonNull
  public final LinearLayout mboundView0;

  @Nullable
  public final ToolbarBinding mboundView2;

  @NonNull
  public final RecyclerView mboundView1;

  public DoodleEraserClickListener(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private DoodleEraserClickListener(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: the loading LiveData at id 0 and the items LiveData at id 1.
    super(bindingComponent, root, 2);

    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ToolbarBinding) bindings[2];
    setContainedBinding(this.mboundView2);
    this.mboundView1 = (RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies inside every mask in executeBindings, so a full refresh reruns every branch.
      mDirtyFlags = 0x10L;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (15 == variableId) {
      this.mState = (SetViewModel) variable;
      synchronized(this) {
        // 0x4 lies inside masks 0x15 and 0x16, so a new view model makes the next pass look up
        // both LiveData fields again.
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
    } else if (1 == variableId) {
      this.mAdapter = (RecyclerView.Adapter) variable;
      synchronized(this) {
        // 0x8 appears only in mask 0x18, so a new adapter is just reattached, without re-reading
        // the view model.
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeStateVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
      return onChangeStateItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }

  /**
   * Each handler sets its LiveData's bit on field id 0 and returns true so the base class
   * schedules a rebind; other field ids are ignored.
   */
  private boolean onChangeStateVisible(MutableLiveData<Boolean> StateVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeStateItems(MutableLiveData<List<Object>> StateItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps bits set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> StateItems = null;
    java.util.List<java.lang.Object> StateItemsGetValue = null;
    SetViewModel State = mState;
    boolean StateVisibleGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> StateVisible = null;
    androidx.recyclerview.widget.RecyclerView.Adapter Adapter = mAdapter;

    // Mask 0x17 (every bit but the adapter's) guards all view-model reads; for example, a change
    // to the items LiveData alone gives 0x2, 0x2 & 0x15 is zero and 0x2 & 0x16 is not, so only the
    // items branch runs.
    if ((dirtyFlags & 0x17L) != 0) {



        if ((dirtyFlags & 0x15L) != 0) {


                if (State != null) {
                    // read State.visible
                    StateVisible = State.loading;
                }
                // Registering the view model's loading LiveData at id 0 ties its changes to bit
                // 0x1; null drops the previous observer.
                updateLiveDataRegistration(0, StateVisible);
        }

        if ((dirtyFlags & 0x16L) != 0) {


                if (State != null) {
                    // read State.items
                    StateItems = (androidx.lifecycle.LiveData) State.items;
                }
                // Registered at id 1, so changes to this LiveData set bit 0x2.
                updateLiveDataRegistration(1, StateItems);


                if (StateItems != null) {
                    // read State.items.getValue()
                    StateItemsGetValue = StateItems.getValue();
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

                // read safeUnbox(State.visible.getValue())
                StateVisibleGetValue = ViewDataBinding.safeUnbox(StateVisible != null ? StateVisible.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // This runs before the two branches below, so after a full refresh both the item refresh
        // and the item update act on the newly set adapter.
        this.mboundView1.setAdapter(Adapter);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // A true loading value makes the RecyclerView's current adapter redraw all items; false
        // does nothing.
        if (StateVisibleGetValue) {
            this.mboundView1.getAdapter().notifyDataSetChanged();
        }
    }
    if ((dirtyFlags & 0x16L) != 0) {

        // The list, possibly null, is passed again whenever the items bit, the view model bit or a
        // full refresh is set.
        app.util3.AppUtilKt.setItems(this.mboundView1, StateItemsGetValue);
    }
    // The toolbar's pending bindings run after this binding's own.
    executeBindingsOn(mboundView2);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
