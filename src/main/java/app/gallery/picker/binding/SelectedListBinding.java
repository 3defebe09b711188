/*
 * Binds the selected-list screen. It locates sixteen views, installs the back and folder-selector
 * click callbacks, and sets the toolbar flag from the auto LiveData of the FolderViewModel held as
 * back handler. setVariable and the LiveData observer OR bits into mDirtyFlags. executeBindings
 * takes and clears them under the lock and reapplies the toolbar flag when its mask matches.
 * Clicks go through PickerBindingCallback into onClick, which acts on the fragment in mOuterRef.
 */
package app.gallery.picker.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.picker.generated.callback.PickerBindingCallback;
import app.picker.selector.ui.FolderViewModel;
import app.base.ui.selector.picker.BaseFragment;

import com.pridelor.libbase.R;

import app.util3.AppUtilKt;

public class SelectedListBinding extends SelectedListBaseBinding implements PickerBindingCallback.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener backListener;
    /**
     * Bits, guarded by this object's monitor: 1 means auto changed, 2 means the back handler was
     * replaced, 4 means the outer reference was replaced and 8 means a full rebind.
     */
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener folderSelectListener;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ConstraintLayout toolbarLayout;

    static {
        // Slots 4 to 15 of the 16-slot array are found by id. Slots 0 to 3 hold the root, the
        // folder selector, the back button and the toolbar.
        sViewsWithIds.put(R.id.status_bar_view, 4);
        sViewsWithIds.put(R.id.view_top, 5);
        sViewsWithIds.put(R.id.pop_anchor, 6);
        sViewsWithIds.put(R.id.tv_folder_name, 7);
        sViewsWithIds.put(R.id.tv_save, 8);
        sViewsWithIds.put(R.id.gallery, 9);
        sViewsWithIds.put(R.id.iv_empty, 10);
        sViewsWithIds.put(R.id.tv_empty, 11);
        sViewsWithIds.put(R.id.cl_selected_list_container, 12);
        sViewsWithIds.put(R.id.iv_delete_tag, 13);
        sViewsWithIds.put(R.id.tv_selected_count_text, 14);
        sViewsWithIds.put(R.id.rv_selected_list, 15);
    }

    public SelectedListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the auto LiveData registered in executeBindings; any other id
                // is ignored.
                return onChangeBackHandler$auto((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBackHandler$auto(MutableLiveData<Boolean> value, int fieldId) {
        // Only field id 0 sets bit 1, which falls in mask 11 and reapplies the toolbar flag.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in both masks, 11 and 8, so the next pass rereads auto, reapplies the toolbar
            // flag and installs both listeners.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private SelectedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for auto.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[12], (RecyclerView) bindings[9], (ImageButton) bindings[2], (ImageView) bindings[13], (ImageView) bindings[10], (View) bindings[6], (RecyclerView) bindings[15], (LinearLayout) bindings[1], (View) bindings[4], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[14], (View) bindings[5]);
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (ConstraintLayout) bindings[3];
        this.toolbarLayout.setTag(null);
        this.folderSelector.setTag(null);
        setRootTag(root);
        // Callback id 1 is the folder selector and id 2 is the back button, matching the cases in
        // onClick.
        this.folderSelectListener = new PickerBindingCallback(this, 1);
        this.backListener = new PickerBindingCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> backHandlerAuto = null;
        boolean backHandlerAutoGetValue = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FolderViewModel backHandler = this.mBackHandler;
        // 11 covers bits 1, 2 and 8. Bit 4 alone skips this step, since mOuterRef is read only on
        // click.
        if ((dirtyFlags & 11) != 0) {
            if (backHandler != null) {
                backHandlerAuto = backHandler.auto;
            }
            // Moves the observer onto the current handler's auto, or clears it when no handler is
            // set; safeUnbox then maps a missing or null value to false.
            updateLiveDataRegistration(0, backHandlerAuto);
            backHandlerAutoGetValue = ViewDataBinding.safeUnbox(backHandlerAuto != null ? (Boolean) backHandlerAuto.getValue() : null);
        }
        if ((8 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.folderSelector.setOnClickListener(this.folderSelectListener);
        }
        if ((dirtyFlags & 11) != 0) {
            // Example: auto posting true sets bit 1. 1 & 11 is nonzero and 1 & 8 is zero, so only
            // the toolbar flag is reapplied.
            AppUtilKt.bindFlag(this.toolbarLayout, backHandlerAutoGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BaseFragment.OuterRef outerRef;
        switch (sourceId) {
            case 1:
                outerRef = this.mOuterRef;
                if (outerRef != null) {
                    BaseFragment baseFragment = outerRef.fragment;
                    // The popup opens only when the fragment has at least one folder and a popup
                    // already exists; otherwise the click does nothing.
                    if (!baseFragment.folderList.isEmpty() && baseFragment.folderPopup != null) {
                        baseFragment.folderPopup.show();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                outerRef = this.mOuterRef;
                if (outerRef != null) {
                    BaseFragment baseFragment2 = outerRef.fragment;
                    // Back navigates up from the fragment held by the outer reference; with no
                    // reference set, the click does nothing.
                    NavHostFragment.findNavController(baseFragment2).navigateUp();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            this.mBackHandler = (FolderViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            this.mOuterRef = (BaseFragment.OuterRef) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }
}
