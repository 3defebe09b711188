/*
 * Binds an image screen's views to an ImageViewModel and a fragment holder through the Android
 * data-binding runtime. Observers and setVariable record changes as bits in dirtyFlags.
 * executeBindings then swaps that mask for zero and updates only the views tied to the set bits.
 * Five LiveData values of the view model drive the loading, content, container, title and
 * empty-state views. Two included layouts, a toolbar and an empty-state view, are child bindings
 * that share the lifecycle owner, invalidation and each rebind pass with this one.
 */
package app.core.ui.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.app.library.ui.image.ImageFragment;

import app.ui.media.gallery.page.image.ImageViewModel;
import app.util3.AppUtilKt;

public class ImageFragmentBinding extends GeneratedImageBindingBase {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idIndexMap;
    /**
     * Pending-change mask: 0x1 loading, 0x2 toolbar binding, 0x4 showContainer, 0x8 title, 0x10
     * showToolbar, 0x20 view model replaced, 0x40 fragment holder replaced, 0x80 full
     * invalidation. It is guarded by this object's lock because observers and setters write it
     * while executeBindings reads and clears it.
     */
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final app.puzzle.image.save.databinding.ImageFragmentBinding emptyBinding;
    @NonNull
    public final RelativeLayout containerLayout;

    static {
        // Twelve binding slots in total: the empty-state layout is included under slot 0, the
        // root, into slot 5, and the toolbar layout is included under slot 1 into slot 4.
        includedLayouts = new IncludedLayouts(12);
        ImageFragmentBinding.includedLayouts.setIncludes(0, new String[]{"view_image_empty"}, new int[]{5}, new int[]{R.layout.ev});
        ImageFragmentBinding.includedLayouts.setIncludes(1, new String[]{"include_image_toolbar"}, new int[]{4}, new int[]{R.layout.ba});
        // Maps plain view ids to slots 6 through 11; these views have no binding expressions and
        // are only handed to the base class as fields.
        idIndexMap = new SparseIntArray();
        ImageFragmentBinding.idIndexMap.put(R.id.dn, 6);
        ImageFragmentBinding.idIndexMap.put(R.id.hy, 7);
        ImageFragmentBinding.idIndexMap.put(R.id.t5, 8);
        ImageFragmentBinding.idIndexMap.put(R.id.i1, 9);
        ImageFragmentBinding.idIndexMap.put(R.id.ib, 10);
        ImageFragmentBinding.idIndexMap.put(R.id.qy, 11);
    }

    public ImageFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, ImageFragmentBinding.includedLayouts, ImageFragmentBinding.idIndexMap));
    }

    private ImageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The 5 is the number of observable slots, 0 to 4, that updateLiveDataRegistration and
        // onFieldChange index.
        super(bindingComponent, root, 5, (ConstraintLayout)mapBindings[6], (ImageButton)mapBindings[7], (ImageButton)mapBindings[9], (ImageButton)mapBindings[10], (RecyclerView)mapBindings[2], (SpinKitView)mapBindings[11], (RelativeLayout)mapBindings[1], (app.puzzle.image.save.databinding.ToolbarFragmentBinding)mapBindings[4], (TextView)mapBindings[8]);
        // All bits are set while fields are assigned; invalidateAll at the end of the constructor
        // replaces the mask with 0x80 alone.
        this.dirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)mapBindings[0]).setTag(null);
        // Registering the included bindings as contained ties their rebinds to this binding's
        // pass.
        this.setContainedBinding(this.emptyBinding = (app.puzzle.image.save.databinding.ImageFragmentBinding)mapBindings[5]);
        (this.containerLayout = (RelativeLayout)mapBindings[3]).setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        // Must come last, once both included bindings are assigned, because it invalidates them
        // and schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ImageViewModel viewModel = this.viewModel;
        final ImageFragment.FragmentHolder fragmentHolder = this.fragmentHolder;
        boolean notLoading;
        String title;
        boolean showToolbar;
        boolean loading;
        boolean showContainer;
        // Each group mask is its own bit plus 0x20 and 0x80, so a new view model or a full
        // invalidation re-reads every LiveData; 0xBD is the union of those masks. Defaults of
        // false or null set on skipped branches are never applied, because each apply step below
        // tests the same mask as its read.
        if ((0xBDL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xA1L) != 0x0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.loading;
                }
                else {
                    liveData = null;
                }
                // Re-registering moves the slot 0 observer to the current LiveData, or drops it
                // when the view model is null, so later value changes reach onFieldChange case 0.
                this.updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null or unset value into false. For example, when loading
                // holds true, notLoading is false and the content layout is hidden below.
                loading = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
            }
            else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0xA4L) != 0x0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.showContainer;
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(2, liveData);
                showContainer = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            else {
                showContainer = false;
            }
            if ((dirtyFlags & 0xA8L) != 0x0L) {
                LiveData<String> liveData;
                if (viewModel != null) {
                    liveData = viewModel.title;
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                if (liveData != null) {
                    title = liveData.getValue();
                }
                else {
                    title = null;
                }
            }
            else {
                title = null;
            }
            if ((dirtyFlags & 0xB0L) != 0x0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.showToolbar;
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                showToolbar = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            }
            else {
                showToolbar = false;
            }
        }
        else {
            showToolbar = false;
            showContainer = false;
            notLoading = false;
            loading = false;
            title = null;
        }
        // Only the holder bit 0x40 and a full invalidation push the holder into the empty-state
        // binding; a new view model does not.
        if ((0xC0L & dirtyFlags) != 0x0L) {
            this.emptyBinding.setFragmentHolder(fragmentHolder);
        }
        if ((dirtyFlags & 0xA8L) != 0x0L) {
            this.emptyBinding.setTitle(title);
        }
        if ((dirtyFlags & 0xA1L) != 0x0L) {
            this.emptyBinding.setLoading(loading);
            AppUtilKt.setVisible(this.contentLayout, notLoading);
        }
        if ((dirtyFlags & 0xB0L) != 0x0L) {
            this.emptyBinding.setEmpty(showToolbar);
        }
        if ((dirtyFlags & 0xA4L) != 0x0L) {
            AppUtilKt.setVisible(this.containerLayout, showContainer);
        }
        // Included bindings are flushed on every pass, even one where none of this binding's bits
        // were set, so their own pending changes get applied here.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.emptyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or either included binding has unapplied changes.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask instead of ORing into it, because 0x80 is part of every group
            // mask. The included bindings are invalidated too, and then a single rebind is
            // requested.
            dirtyFlags = 128;
        }
        toolbarBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int index, final Object o, final int fieldId) {
        // The index is the observable slot given to updateLiveDataRegistration. Only a whole-value
        // change, field id 0, marks the matching bit, and returning true makes the runtime
        // schedule a rebind. For example, a title change sets 0x8 in slot 3, and the next pass
        // refreshes only the empty-state title.
        switch (index) {
            default:
                return false;
            case 4: {
                final MutableLiveData<?> showToolbar = (MutableLiveData<?>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 3: {
                final MutableLiveData<?> title = (MutableLiveData<?>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                final MutableLiveData<?> showContainer = (MutableLiveData<?>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                final app.puzzle.image.save.databinding.ToolbarFragmentBinding toolbar = (app.puzzle.image.save.databinding.ToolbarFragmentBinding) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final MutableLiveData<?> loading = (MutableLiveData<?>) o;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int lastId, @Nullable final Object o) {
        // Variable id 15 takes the view model and id 2 the fragment holder; any other id returns
        // false to tell the runtime it was not handled.
        if (15 == lastId) {
            viewModel = (ImageViewModel)o;
            synchronized (this) {
                // 0x20 makes every LiveData group re-read and re-register against the new view
                // model on the next pass.
                dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        } else if (2 == lastId) {
            fragmentHolder = (ImageFragment.FragmentHolder)o;
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        } else {
            return false;
        }
    }
}
