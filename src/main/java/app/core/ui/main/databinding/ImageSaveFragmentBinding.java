/*
 * Binds a save-result screen's buttons and progress view to a SaveViewModel and to a reference to
 * the hosting ImageSaveFragment. Two LiveData values, loading and allowBack, are observed through
 * slots 0 and 1 and recorded as bits in dirtyFlags, and executeBindings applies them as visibility
 * changes. Five ClickHandler listeners each carry a numeric id, and every press is routed to
 * onItemClick, which navigates or shares depending on the fragment's saved state. Listeners are
 * attached only on a full invalidation, so invalidateAll must run after they are created in the
 * constructor.
 */
package app.core.ui.main.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;
import com.dravorio.app.library.view.CircularProgressView;

import app.main.ShowImagePreviewControlFragmentArgs;
import app.main.ui.launch.ShowImageSelectDirections;
import app.listener.ClickHandler;
import app.main.core.common.ui.image.save.SaveViewModel;
import app.gallery.share.ShareHelper;
import app.util3.AppUtilKt;
import app.databinding.imagesave.ColorMixingTask;

public class ImageSaveFragmentBinding extends ColorMixingTask implements ClickHandler.ClickCallback {
    @Nullable
    public final View.OnClickListener selectClickListener;
    @Nullable
    public final View.OnClickListener shareClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;
    @Nullable
    public final View.OnClickListener previewClickListener;
    @Nullable
    public static final SparseIntArray idIndexMap;
    /**
     * Pending-change mask: 0x1 loading, 0x2 allowBack, 0x4 view model replaced, 0x8 fragment
     * reference replaced, 0x10 full invalidation.
     */
    public long dirtyFlags;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // There are no included layouts; only R.id.rd is mapped, to slot 8, which goes to the base
        // class without any binding expression.
        idIndexMap = new SparseIntArray();
        ImageSaveFragmentBinding.idIndexMap.put(R.id.rd, 8);
    }

    public ImageSaveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ImageSaveFragmentBinding.idIndexMap));
    }

    private ImageSaveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The 2 is the number of observable slots: 0 for loading and 1 for allowBack. Slots 1 and
        // 2 hold the back and close buttons, which this class keeps itself.
        super(bindingComponent, root, 2, (CircularProgressView)mapBindings[4], (AppCompatImageView)mapBindings[3], (View)mapBindings[8], (TextView)mapBindings[6], (TextView)mapBindings[5], (TextView)mapBindings[7]);
        // All bits are set while fields are assigned; invalidateAll later narrows the mask to
        // 0x10.
        this.dirtyFlags = -1L;
        this.backView.setTag(null);
        this.previewButton.setTag(null);
        (this.rootLayout = (LinearLayout)mapBindings[0]).setTag(null);
        (this.backButton = (AppCompatImageButton)mapBindings[1]).setTag(null);
        (this.closeButton = (AppCompatImageButton)mapBindings[2]).setTag(null);
        this.selectButton.setTag(null);
        this.progressView.setTag(null);
        this.shareButton.setTag(null);
        this.setRootTag(root);
        // the ids are the ones handled in onClick
        this.selectClickListener = new ClickHandler(this, 4);
        this.shareClickListener = new ClickHandler(this, 5);
        this.backClickListener = new ClickHandler(this, 1);
        this.closeClickListener = new ClickHandler(this, 2);
        this.previewClickListener = new ClickHandler(this, 3);
        // Must follow the listener assignments, because the 0x10 pass it schedules is what
        // attaches them to the buttons.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SaveViewModel viewModel = this.viewModel;
        boolean allowBack = false;
        boolean loading;
        // 0x17 is the union of the two group masks. Each group adds 0x4 and 0x10 to its own bit,
        // so a new view model or a full invalidation re-reads both LiveData values.
        if ((0x17L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x15L) != 0x0L) {
                LiveData<Boolean> livedata;
                if (viewModel != null) {
                    livedata = viewModel.loading;
                } else {
                    livedata = null;
                }
                // Moves the slot 0 observer to the current LiveData, or drops it when the view
                // model is null.
                this.updateLiveDataRegistration(0, livedata);
                // A null or unset value becomes false. For example, a loading value of true makes
                // the progress view visible below.
                loading = ViewDataBinding.safeUnbox(livedata != null ? livedata.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x16L) != 0x0L) {
                LiveData<Boolean> livedata;
                if (viewModel != null) {
                    livedata = viewModel.allowBack;
                } else {
                    livedata = null;
                }
                this.updateLiveDataRegistration(1, livedata);
                allowBack = ViewDataBinding.safeUnbox(livedata != null ? livedata.getValue() : null);
            }
        } else {
            loading = false;
        }
        // allowBack is only assigned in the 0x16 branch above, and that branch runs whenever this
        // test passes, so the value applied here is always the one just read.
        if ((0x16L & dirtyFlags) != 0x0L) {
            AppUtilKt.setVisible(this.backView, allowBack);
        }
        // The listeners are final, so attaching them on a full invalidation is enough. The
        // fragment reference is read when a click happens, not here.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.previewButton.setOnClickListener(this.previewClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.selectButton.setOnClickListener(this.selectClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            AppUtilKt.setVisible(this.progressView, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this mask counts.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x10, which every group mask and the listener step include.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only a whole-value change, field id 0, marks a bit. For example, allowBack changing to
        // false sets 0x2, and the next pass hides backView.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final MutableLiveData<?> allowBack = (MutableLiveData<?>) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final MutableLiveData<?> loading = (MutableLiveData<?>) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 3: {
                final ImageSaveFragment.FragmentRef fragmentRef = this.fragmentRef;
                // Preview also needs a non-empty savePath, which is passed both as the
                // single-element path array and as the selected path.
                if (fragmentRef != null && fragmentRef.fragment.isSaved && !TextUtils.isEmpty(fragmentRef.fragment.savePath)) {
                    final String[] paths = new String[] { fragmentRef.fragment.savePath };
                    final NavController navController = NavHostFragment.findNavController(fragmentRef.fragment);
                    navController.navigate(new ShowImagePreviewControlFragmentArgs(paths, fragmentRef.fragment.savePath, null));
                }
                break;
            }
            case 5: {
                final ImageSaveFragment.FragmentRef fragmentRef = this.fragmentRef;
                // Share uses the same non-empty savePath check as preview.
                if (fragmentRef != null && fragmentRef.fragment.isSaved && !TextUtils.isEmpty(fragmentRef.fragment.savePath)) {
                    ShareHelper.INSTANCE.scanAndShare(fragmentRef.fragment.activity, fragmentRef.fragment.savePath);
                }
                break;
            }
            case 4: {
                final ImageSaveFragment.FragmentRef fragmentRef = this.fragmentRef;
                if (fragmentRef != null && fragmentRef.fragment.isSaved) {
                    final NavController navController = NavHostFragment.findNavController(fragmentRef.fragment);
                    navController.navigate(new ShowImageSelectDirections("select", null));
                }
                break;
            }
            case 2: {
                final ImageSaveFragment.FragmentRef fragmentRef = this.fragmentRef;
                if (fragmentRef != null && fragmentRef.fragment.isSaved) {
                    // Pops back to destination R.id.kf and keeps it on the stack, since inclusive
                    // is false.
                    NavHostFragment.findNavController(fragmentRef.fragment).popBackStack(R.id.kf, false);
                }
                break;
            }
            case 1: {
                final ImageSaveFragment.FragmentRef fragmentRef = this.fragmentRef;
                if (fragmentRef != null && fragmentRef.fragment.isSaved) {
                    NavHostFragment.findNavController(fragmentRef.fragment).navigateUp();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Id 15 takes the view model and id 2 the fragment reference; other ids return false. Bit
        // 0x8 is in neither group mask, so replacing the reference leads to a pass that changes no
        // views, and clicks read the reference directly.
        if (15 == n) {
            this.viewModel = (SaveViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        }
        if (2 != n) {
            return false;
        }
        this.fragmentRef = (ImageSaveFragment.FragmentRef)o;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
        return true;
    }
}
