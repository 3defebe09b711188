/*
 * Binds the add-text panel layout. mapBindings collects six views into an array, using the indices
 * in sViewsWithIds, and the private constructor hands them to the base binding. executeBindings
 * turns selectedTab into visibilities for the background, color and typeface layouts.
 * setSelectedTab and invalidateAll only set bits in mDirtyFlags and request a rebind, so the views
 * change in the next executeBindings pass, not inside the setter.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;
import com.rennelia.imagelibrary.R;

public class AddTextBinding extends AddTextBaseBinding {

    /**
     * Slots 0 to 3 are not listed here; the constructor clears the tags on exactly those four
     * views (root, typeface, color, background).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tfl_color_select_tab, 4);
        sViewsWithIds.put(R.id.fl_bottom_layout, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a new instance reports pending bindings until the first
     * executeBindings clears the flags.
     */
    public long mDirtyFlags = -1;

    public AddTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 through 5; every value in
        // sViewsWithIds must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Binds the views collected by mapBindings
    private AddTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (AddTextBackgroundColorLayout) bindings[3],
                (AddTextColorLayout) bindings[2], (TagFlexboxLayout) bindings[4], (AddTextTypefaceLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.colorLayout.setTag(null);
        this.typefaceLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the visibilities are applied even if setSelectedTab is
        // never called.
        invalidateAll();
    }

    // Shows only the layout that belongs to the selected tab
    @Override
    public void executeBindings() {
        long dirtyFlags;
        int colorVisibility = View.VISIBLE;
        int backgroundVisibility = View.VISIBLE;
        int typefaceVisibility = View.VISIBLE;
        // The flags are read and reset under one lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int tabselectedTab = this.selectedTab;
        // Mask 3 matches bit 1, set by setSelectedTab, or bit 2, set by invalidateAll; either one
        // recomputes the visibilities.
        if ((dirtyFlags & 3) != 0) {
            boolean tabselectedTabBgTab = tabselectedTab == 1;
            boolean tabselectedTabClrTab = tabselectedTab == 2;
            boolean tabselectedTabFontTab = tabselectedTab == 3;
            if ((dirtyFlags & 3) != 0) {
                if (tabselectedTabBgTab) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (tabselectedTabClrTab) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (tabselectedTabFontTab) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // At most one layout is visible, e.g. selectedTab 2 gives background GONE, color
            // VISIBLE and typeface GONE; any value other than 1, 2 or 3 hides all three.
            backgroundVisibility = tabselectedTabBgTab ? View.VISIBLE : View.GONE;
            colorVisibility = tabselectedTabClrTab ? View.VISIBLE : View.GONE;
            typefaceVisibility = tabselectedTabFontTab ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.backgroundLayout.setVisibility(backgroundVisibility);
            this.colorLayout.setVisibility(colorVisibility);
            this.typefaceLayout.setVisibility(typefaceVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so a full refresh recomputes every visibility from the
            // current selectedTab.
            this.mDirtyFlags = ((long) 2);
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            // Id 11 is the selectedTab variable; the cast unboxes an Integer, so a null value
            // throws NullPointerException and a non-Integer throws ClassCastException.
            setSelectedTab((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        synchronized (this) {
            // Bit 1 marks selectedTab dirty, and the OR keeps any other pending bits.
            this.mDirtyFlags |= 1;
        }
        // Observers of property 11 are told before the rebind runs, so they see the new value
        // before the views change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are tracked and a field change never
        // causes a rebind.
        return false;
    }
}
