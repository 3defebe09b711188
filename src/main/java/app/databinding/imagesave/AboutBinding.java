/*
 * Binds a layout in which five views each open a fixed page through a held fragment, two views
 * follow a Boolean LiveData taken from a DialogViewModel, and an included toolbar binding is kept
 * in step. setVariable stores the view model or the fragment holder and sets a dirty bit.
 * executeBindings snapshots those bits and re-reads only what they cover, and the LiveData
 * registered at local id 0 comes back through onFieldChange when its value changes. Click handlers
 * are built once in the constructor and attached only on a full refresh. They read the fragment
 * holder at click time, so a holder set after binding still takes effect.
 */
package app.databinding.imagesave;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannelia.lanress.R;

import app.puzzle.image.save.databinding.AboutFragmentBinding;

/**
 * The suppression covers the unchecked cast of the observed Object to MutableLiveData<Boolean> in
 * onFieldChange.
 */
@SuppressWarnings("unchecked")
public class AboutBinding extends AboutFragmentBinding implements app.listener.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: indices 0 to 7 hold the tagged views, 8 the included toolbar and 9 the view
        // found by id; the mapBindings call in the public constructor uses the same count, so
        // adding a view means changing both.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include is declared on the root (index 0), and its binding lands in slot 8, which
        // the private constructor casts to ToolbarBaseBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_image_toolbar"},
            new int[] {8},
            new int[] {R.layout.ba});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 is handed to the superclass as a TextView, so the view with this id must be a
        // TextView or the constructor's cast throws.
        sViewsWithIds.put(R.id.ub, 9);
    }
    // views
    @Nullable
    public final app.image.save.core.databinding.ToolbarBaseBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.RelativeLayout mboundView6;
    @NonNull
    public final android.widget.RelativeLayout mboundView7;
    @NonNull
    public final android.widget.RelativeLayout mboundView8;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback95;
    @Nullable
    public final android.view.View.OnClickListener mCallback97;
    @Nullable
    public final android.view.View.OnClickListener mCallback93;
    @Nullable
    public final android.view.View.OnClickListener mCallback94;
    @Nullable
    public final android.view.View.OnClickListener mCallback92;

    public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single LiveData observed under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (app.image.save.core.databinding.ToolbarBaseBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new app.listener.ClickHandler(this, 4);
        mCallback97 = new app.listener.ClickHandler(this, 5);
        mCallback93 = new app.listener.ClickHandler(this, 2);
        mCallback94 = new app.listener.ClickHandler(this, 3);
        mCallback92 = new app.listener.ClickHandler(this, 1);
        // Sets the full-refresh bit so the first executeBindings attaches the listeners and reads
        // the view model; it also replaces the all-ones initial value of mDirtyFlags, since field
        // initializers run before this constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x8 alone already selects both the visibility pass
        // (mask 0xb) and listener attachment (mask 0x8).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the toolbar too carries a full refresh into the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar has dirty bits; false only when both are
        // clean.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 stores the view model and sets 0x2, which falls inside mask 0xb, so the next pass
        // looks up its LiveData again; a value of the wrong type throws ClassCastException here.
        if (15 == variableId) {
            this.mDialogViewModel = (app.ui.media.gallery.page.dialog.DialogViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // Id 2 stores the fragment holder under 0x4; no mask in executeBindings contains 0x4,
            // because the holder is read only inside onItemClick.
            this.mFragmentHolder = (com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Any other id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings, and it is the only local id here.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogViewModelLoading, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which has the base class schedule a rebind;
        // other field ids return false and cause no work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelLoading = null;
        // The view model is read once into a local, so the whole pass works on one instance even
        // if setVariable runs meanwhile.
        app.ui.media.gallery.page.dialog.DialogViewModel DialogViewModel = mDialogViewModel;
        // Starts as false, so with no view model or no LiveData both views receive false.
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading = false;

        // Mask 0xb covers the LiveData value (0x1), the view model (0x2) and a full refresh (0x8);
        // for example, setting a new view model gives dirtyFlags 0x2, 0x2 & 0xb is nonzero, and
        // the LiveData is looked up again.
        if ((dirtyFlags & 0xbL) != 0) {



                // Takes the view model's enabled LiveData; with a null view model the local stays
                // null.
                if (DialogViewModel != null) {
                    // read DialogViewModel.loading
                    DialogViewModelLoading = DialogViewModel.enabled;
                }
                // Re-registering under id 0 moves the observer to the current LiveData, and
                // passing null drops the old one, so a replaced view model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, DialogViewModelLoading);


                // getValue() may return null before any value is set; safeUnbox below turns null
                // into false.
                if (DialogViewModelLoading != null) {
                    // read DialogViewModel.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading = DialogViewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(DialogViewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Both views receive the same value: a LiveData holding true passes true to each,
            // while a null value passes false.
            app.util3.AppUtilKt.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading);
            app.util3.AppUtilKt.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxDialogViewModelLoading);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers; later
        // setVariable calls never reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback92);
            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback94);
            this.mboundView7.setOnClickListener(mCallback95);
            this.mboundView8.setOnClickListener(mCallback97);
        }
        // The toolbar's pending bindings run after this binding's own, on every pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragmentHolder into a local, checks it for null and, if it is set,
        // passes its fragment and a fixed page address to AboutFragment.openUrl; with no holder a
        // click does nothing.
        switch(sourceId) {
            // Id 4 comes from mCallback95, which is attached to mboundView7.
            case 4: {
                // localize variables for thread safety
                // FragmentHolder.fragment
                com.dravorio.app.library.ui.about.AboutFragment FragmentHolderFragment = null;
                // FragmentHolder != null
                boolean FragmentHolderFragmentJavaLangObjectNull = false;
                // FragmentHolder
                com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder FragmentHolder = mFragmentHolder;



                // The local copy is tested rather than the field, so a concurrent setVariable
                // cannot change it between the check and its use.
                FragmentHolderFragmentJavaLangObjectNull = (FragmentHolder) != (null);
                if (FragmentHolderFragmentJavaLangObjectNull) {



                    FragmentHolderFragment = FragmentHolder.fragment;

                    com.dravorio.app.library.ui.about.AboutFragment.openUrl(FragmentHolderFragment, "http://www.site.example:27016/permissionInfo/app");
                }
                break;
            }
            // Id 5 comes from mCallback97 on mboundView8.
            case 5: {
                // localize variables for thread safety
                // FragmentHolder
                com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder FragmentHolder = mFragmentHolder;
                // FragmentHolder.fragment
                com.dravorio.app.library.ui.about.AboutFragment FragmentHolderFragment = null;
                // FragmentHolder != null
                boolean FragmentHolderFragmentJavaLangObjectNull = false;



                FragmentHolderFragmentJavaLangObjectNull = (FragmentHolder) != (null);
                if (FragmentHolderFragmentJavaLangObjectNull) {



                    FragmentHolderFragment = FragmentHolder.fragment;

                    com.dravorio.app.library.ui.about.AboutFragment.openUrl(FragmentHolderFragment, "http://www.site.example:27016/developer");
                }
                break;
            }
            // Id 2 comes from mCallback93 on mboundView5.
            case 2: {
                // localize variables for thread safety
                // FragmentHolder.fragment
                com.dravorio.app.library.ui.about.AboutFragment FragmentHolderFragment = null;
                // FragmentHolder
                com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder FragmentHolder = mFragmentHolder;
                // FragmentHolder != null
                boolean FragmentHolderFragmentJavaLangObjectNull = false;



                FragmentHolderFragmentJavaLangObjectNull = (FragmentHolder) != (null);
                if (FragmentHolderFragmentJavaLangObjectNull) {



                    FragmentHolderFragment = FragmentHolder.fragment;

                    com.dravorio.app.library.ui.about.AboutFragment.openUrl(FragmentHolderFragment, "http://www.site.example:27016/service");
                }
                break;
            }
            // Id 3 comes from mCallback94 on mboundView6.
            case 3: {
                // localize variables for thread safety
                // FragmentHolder.fragment
                com.dravorio.app.library.ui.about.AboutFragment FragmentHolderFragment = null;
                // FragmentHolder
                com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder FragmentHolder = mFragmentHolder;
                // FragmentHolder != null
                boolean FragmentHolderFragmentJavaLangObjectNull = false;



                FragmentHolderFragmentJavaLangObjectNull = (FragmentHolder) != (null);
                if (FragmentHolderFragmentJavaLangObjectNull) {



                    FragmentHolderFragment = FragmentHolder.fragment;

                    com.dravorio.app.library.ui.about.AboutFragment.openUrl(FragmentHolderFragment, "http://www.site.example:27016/image/disclaimer");
                }
                break;
            }
            // Id 1 comes from mCallback92 on mboundView4.
            case 1: {
                // localize variables for thread safety
                // FragmentHolder.fragment
                com.dravorio.app.library.ui.about.AboutFragment FragmentHolderFragment = null;
                // FragmentHolder
                com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder FragmentHolder = mFragmentHolder;
                // FragmentHolder != null
                boolean FragmentHolderFragmentJavaLangObjectNull = false;



                FragmentHolderFragmentJavaLangObjectNull = (FragmentHolder) != (null);
                if (FragmentHolderFragmentJavaLangObjectNull) {



                    FragmentHolderFragment = FragmentHolder.fragment;

                    com.dravorio.app.library.ui.about.AboutFragment.openUrl(FragmentHolderFragment, "http://www.site.example:27016/secret");
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogViewModel.loading
        flag 1 (0x2L): dialogViewModel
        flag 2 (0x4L): fragmentHolder
        flag 3 (0x8L): null
    flag mapping end*/
}
