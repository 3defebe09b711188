/*
 * Binds an image screen layout to four values (a loading flag, an empty flag, a text string and a
 * fragment holder) and routes clicks on emptyText back to the fragment. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later copies and
 * clears the flags under the lock and updates only the views whose bits are set. The click path
 * reads mFragmentHolder at click time rather than during binding.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.image.ImageFragment;
import app.listener.ClickHandler;
import app.image.save.core.databinding.ImageBaseBinding;
import app.util3.AppUtilKt;

public class ImageFragmentBinding extends ImageBaseBinding implements ClickHandler.ClickCallback {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps this view id to slot 3, which the private constructor casts to an ImageView; slots
        // 0 to 2 are not in this table.
        sViewsWithIds.put(R.id.j9, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Listener made once in the constructor and attached to emptyText only on a full refresh (bit
     * 0x10).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Handles clicks routed through mCallback1; sourceId and the clicked view are ignored. With a
     * null holder the click does nothing; otherwise it calls handleClick on the holder's fragment.
     */
    @Override
    public final void onItemClick(final int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragmentHolder
        ImageFragment.FragmentHolder fragmentHolder = mFragmentHolder;
        // fragmentHolder != null
        boolean fragmentHolderJavaLangObjectNull = false;



        fragmentHolderJavaLangObjectNull = (fragmentHolder) != (null);
        if (fragmentHolderJavaLangObjectNull) {
            ImageFragment fragment = fragmentHolder.fragment;
            String tag = ImageFragment.TAG;
            fragment.handleClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    /**
     * Maps the inflated tree into a four-slot array and hands it to the private constructor, which
     * unpacks it.
     */
    public ImageFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 3, 2 and 1 up to ImageBaseBinding as an ImageView and two TextViews; a view
        // of another type in one of these slots throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the ConstraintLayout whose visibility executeBindings ties to the loading
        // flag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views, now that the binding holds direct
        // references.
        this.mboundView1.setTag(null);
        this.emptyText.setTag(null);
        this.text.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty so the first executeBindings applies all values and installs the
        // click listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which every mask in executeBindings includes, so the next pass refreshes
     * all views. On the constructor's call this replaces the field's all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is after a setter or invalidateAll and before
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 12 loading, 13 empty, 2 fragment holder, 6 text; any other id
     * returns false and changes nothing. The boolean casts unbox, so null for id 12 or 13 throws
     * NullPointerException, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setLoading((boolean) variable);
        }
        else if (13 == variableId) {
            setEmpty((boolean) variable);
        }
        else if (2 == variableId) {
            setFragmentHolder((ImageFragment.FragmentHolder) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is tested by no mask in executeBindings, so a new holder changes no view; it only
     * affects the next click, which reads the field.
     */
    @Override
    public void setFragmentHolder(@Nullable ImageFragment.FragmentHolder FragmentHolder) {
        this.mFragmentHolder = FragmentHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1; executeBindings tests it with mask 0x11 to update mboundView1's visibility.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, checked by mask 0x12 for emptyText's visibility. Example: after setEmpty(true)
     * alone the flags are 0x2. Then 0x2 & 0x12 is nonzero, so emptyText is updated, while 0x2 &
     * 0x11 is zero, so mboundView1 is left as it is.
     */
    @Override
    public void setEmpty(boolean Empty) {
        this.mEmpty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, matched by mask 0x18 when the string is pushed into the text view.
     */
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    /**
     * No observable fields are tracked (local field count 0), so changes inside bound objects
     * never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the flags and zeroes them inside the lock. A setter that runs during this pass
     * therefore sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loading
        boolean loading = false;
        // empty
        boolean empty = false;
        // text
        java.lang.String text = null;

        // All three values are read on every pass, but each is applied only if its own bit or the
        // full-refresh bit 0x10 is in the snapshot.
        loading = mLoading;
        empty = mEmpty;
        text = mText;

        if ((dirtyFlags & 0x11L) != 0) {

                AppUtilKt.setVisible(this.mboundView1, loading);
        }
        // The listener is attached only on a full refresh, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.emptyText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            AppUtilKt.setVisible(this.emptyText, empty);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Pushes mText into the text view through the library's TextView binding adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, text);
        }
    }
}
