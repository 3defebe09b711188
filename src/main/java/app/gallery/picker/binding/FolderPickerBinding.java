/*
 * Binds the folder picker pager screen. It locates its views, wires four click callbacks, and
 * keeps the title text and the flag on seven views in step with two LiveData fields of the preview
 * view model. setVariable and the LiveData observers in onFieldChange each OR a bit into
 * mDirtyFlags. executeBindings later takes and clears those bits under the lock and applies only
 * the updates their masks select. Clicks pass through PickerBindingCallback ids 1 to 4 into
 * onClick, which forwards them to the fragment held by the click handler.
 */
package app.gallery.picker.binding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.gallery.picker.generated.callback.PickerBindingCallback;
import app.base.ui.preview.image.ImagePreviewFragment;
import app.base.ui.preview.image.PreviewViewModel;

import com.pridelor.libbase.R;
import com.pridelor.libbase.view.HackyViewPager;

import app.util3.AppUtilKt;

public class FolderPickerBinding extends PickerPagerBaseBinding implements PickerBindingCallback.Listener {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView actionIcon;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener doneListener;
    /**
     * Pending-change bits, guarded by this object's monitor: 1 means currentPath changed, 2 means
     * fullscreen changed, 4 means the view model was replaced, 8 means the click handler was
     * replaced and 16 means a full rebind.
     */
    public long mDirtyFlags;
    @Nullable
    public final View.OnClickListener selectListener;
    @Nullable
    public final View.OnClickListener subtitleListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the pager in slot 8 of the array mapBindings fills, so the pager view is looked up
        // by its id.
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public FolderPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 9 slots, indexes 0 to 8, which the private constructor then casts
        // into the individual views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 8, which executeBindings applies to no
            // view.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match those passed to updateLiveDataRegistration: 0 for currentPath and
        // 1 for fullscreen; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel$loadingState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModel$auto((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel$loadingState(MutableLiveData<String> value, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and leaves the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside mask 21 only, so the next pass rereads currentPath and resets the
            // title.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel$auto(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls inside mask 22 only, so the next pass reapplies just the seven view
            // flags.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 alone lies inside every mask in executeBindings (23, 21, 22 and 16), so the next
            // pass rereads both LiveData fields, reapplies every view and reinstalls the click
            // listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private FolderPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData observer slots. The array indexes decide
        // which view each base field gets, e.g. slot 3 is the back button and slot 8 the pager.
        super(bindingComponent, root, 2, (ImageButton) bindings[3], (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (HackyViewPager) bindings[8]);
        this.mDirtyFlags = -1;
        // Each captured view's tag is reset to null once the view is held in a field.
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (ImageView) bindings[1];
        this.actionIcon.setTag(null);
        this.imageIcon.setTag(null);
        this.doneText.setTag(null);
        this.selectText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // These callback ids become the sourceId that onClick switches on: 1 back, 2 subtitle, 3
        // select, 4 done.
        this.backListener = new PickerBindingCallback(this, 1);
        this.doneListener = new PickerBindingCallback(this, 4);
        this.selectListener = new PickerBindingCallback(this, 3);
        this.subtitleListener = new PickerBindingCallback(this, 2);
        // Replaces the -1 set above with 16 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean VMautoGetValue = false;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PreviewViewModel viewModel = this.mViewModel;
        String VMloadingStateGetValue = null;
        LiveData<String> viewModelLoadingState = null;
        LiveData<Boolean> viewModelAuto = null;
        // 23 is the union of 21 and 22, so when only bit 8 is set this test skips both LiveData
        // reads.
        if ((23 & dirtyFlags) != 0) {
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.currentPath;
                }
                // Moves observer slot 0 onto the current view model's currentPath, or clears it
                // when there is no view model; onFieldChange case 0 then receives its changes.
                updateLiveDataRegistration(0, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    VMloadingStateGetValue = (String) viewModelLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 22) != 0) {
                if (viewModel != null) {
                    viewModelAuto = viewModel.fullscreen;
                }
                updateLiveDataRegistration(1, viewModelAuto);
                // safeUnbox turns a null view model, a null LiveData or a null value into false.
                VMautoGetValue = ViewDataBinding.safeUnbox(viewModelAuto != null ? (Boolean) viewModelAuto.getValue() : null);
            }
        }
        // The listeners are installed only on a full rebind. They read mClickHandler at click
        // time, which is why bit 8 drives no update here.
        if ((16 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.backListener);
            this.doneText.setOnClickListener(this.doneListener);
            this.selectText.setOnClickListener(this.selectListener);
            this.subtitleText.setOnClickListener(this.subtitleListener);
        }
        if ((dirtyFlags & 22) != 0) {
            // Example: fullscreen posting true sets bit 2. 2 & 22 is nonzero, so all seven views
            // receive true, while 2 & 21 is zero and the title is left as it is.
            AppUtilKt.bindFlag(this.backButton, VMautoGetValue);
            AppUtilKt.bindFlag(this.actionIcon, VMautoGetValue);
            AppUtilKt.bindFlag(this.imageIcon, VMautoGetValue);
            AppUtilKt.bindFlag(this.doneText, VMautoGetValue);
            AppUtilKt.bindFlag(this.selectText, VMautoGetValue);
            AppUtilKt.bindFlag(this.subtitleText, VMautoGetValue);
            AppUtilKt.bindFlag(this.titleText, VMautoGetValue);
        }
        if ((dirtyFlags & 21) != 0) {
            // The title shows the currentPath value, or null when the view model or its value is
            // absent.
            TextViewBindingAdapter.setText(this.titleText, VMloadingStateGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ImagePreviewFragment.ImageClickHandler clickHandler;
        ImagePreviewFragment fragment;
        switch (sourceId) {
            case 1:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    // Back navigates up in the navigation graph that hosts the handler's fragment.
                    NavHostFragment.findNavController(clickHandler.fragment).navigateUp();
                    return;
                }
                return;
            case 2:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    fragment = clickHandler.fragment;
                    fragment.showFolder(fragment.currentItem);
                    return;
                }
                return;
            case 3:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    fragment = clickHandler.fragment;
                    fragment.select(fragment.currentItem);
                    return;
                }
                return;
            case 4:
                clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    fragment = clickHandler.fragment;
                    fragment.done(fragment.currentItem);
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
            this.mViewModel = (PreviewViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (2 != variableId) {
            return false;
        } else {
            this.mClickHandler = (ImagePreviewFragment.ImageClickHandler) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return true;
    }
}
