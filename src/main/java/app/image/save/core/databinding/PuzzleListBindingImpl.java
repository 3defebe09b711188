/*
 * Binding for a puzzle list screen that shows a view model's image list in a recycler view and
 * handles two image clicks. The setVariable ids and a LiveData change each set their own dirty
 * bit, and executeBindings tests masks of those bits to decide which views to update. The view
 * model's items LiveData is registered as local field 0, so later value changes return through
 * onFieldChange and trigger a rebind. Clicks go through ClickHandler to onItemClick, which
 * navigates from the fragment held in mFragmentHolder.
 */
package app.image.save.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickHandler;
import app.main.home.ui.list.ImageListViewModel;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.MainFragment;
import app.util3.AppUtilKt;

import java.util.List;

public class PuzzleListBindingImpl extends PuzzleListBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id. Slots 0 to 3 (root, action image, select image, recycler
        // view) are found by layout tags, which gives the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.rd, 4);
        sViewsWithIds.put(R.id.k2, 5);
        sViewsWithIds.put(R.id.jm, 6);
    }

    @NonNull
    public final AppCompatImageView actionImage;
    @Nullable
    public final View.OnClickListener actionListener;
    @Nullable
    public final View.OnClickListener selectListener;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public PuzzleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PuzzleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the LiveData registration made in
        // executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.selectImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.actionImage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        selectListener = new ClickHandler(this, 2);
        // Source id 1 is the action image and 2 is the select image, matching the cases in
        // onItemClick.
        actionListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 list value changed, 0x2 view model, 0x4 adapter, 0x8 fragment
            // holder, 0x10 invalidate all. 0x10 is the only bit that attaches the listeners.
            mDirtyFlags = 0x10L;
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
        // Ids 15, 1 and 2 set the view model, adapter and fragment holder. Each sets its own bit,
        // notifies property observers with the same id and requests a rebind. Any other id returns
        // false.
        if (15 == variableId) {
            this.mViewModel = (ImageListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (1 == variableId) {
            this.mAdapter = (RecyclerView.Adapter) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (2 == variableId) {
            this.mFragmentHolder = (MainFragment.FragmentHolder) variable;
            synchronized (this) {
                // Bit 0x8 appears in no mask in executeBindings, because the holder is read only
                // when a click arrives.
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only registered observable: the LiveData given to
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelImages((MutableLiveData<?>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelImages(MutableLiveData<?> ViewModelImages
            , int fieldId) {
        // Only field id 0 marks the list dirty, and returning true tells the base class a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageListViewModel viewModel = this.mViewModel;
        RecyclerView.Adapter adapter = this.mAdapter;
        List viewModelImagesGetValue = null;

        // 0x13 is 0x1 | 0x2 | 0x10. For example, after setVariable(1, adapter) the flags are 0x4,
        // and 0x4 & 0x13 is 0, so the list is not re-read.
        if ((dirtyFlags & 0x13L) != 0) {
            LiveData<?> viewModelImages = null;

            if (viewModel != null) {
                // read viewModel.images
                viewModelImages = viewModel.items;
            }
            // Registration happens even when viewModelImages is null, which drops the observer on
            // a previously registered LiveData when the view model is cleared.
            updateLiveDataRegistration(0, viewModelImages);

            if (viewModelImages != null) {
                // read viewModel.images.getValue()
                viewModelImagesGetValue = (List) viewModelImages.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.selectImage.setOnClickListener(selectListener);
            this.actionImage.setOnClickListener(actionListener);
        }
        // This runs before the adapter is set, so on the first pass the items go to the recycler
        // view before setAdapter.
        if ((dirtyFlags & 0x13L) != 0) {
            AppUtilKt.setItems(this.recyclerView, viewModelImagesGetValue);
        }
        // 0x14 is 0x4 | 0x10. The adapter is reapplied after setVariable(1, ...) or invalidateAll,
        // but not when only the list changes.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MainFragment.FragmentHolder fragmentHolder = this.mFragmentHolder;
                if (fragmentHolder != null) {
                    MainFragment fragment = fragmentHolder.fragment;
                    // Navigates to one fixed destination with no arguments.
                    NavHostFragment.findNavController(fragment).navigate(new ActionOnlyNavDirections(R.id.qb));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainFragment.FragmentHolder fragmentHolder = this.mFragmentHolder;
                if (fragmentHolder != null) {
                    MainFragment fragment = fragmentHolder.fragment;
                    NavController controller = NavHostFragment.findNavController(fragment);
                    // The shared model's configName is set only after the navigate call returns.
                    controller.navigate(AppUtilKt.createDirections("select"));
                    MainFragment fragment1 = fragmentHolder.fragment;
                    fragment1.sharedModel.configName = fragment1.getString(R.string.g_);
                }
                break;
            }
        }
    }
}
