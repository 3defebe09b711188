/*
 * Binds a layout whose one mapped view is a MaterialToolbar, passed to the ToolbarBaseBinding
 * superclass. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear a single dirty bit.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.image.save.core.databinding.ToolbarBaseBinding;

public class ToolbarFragmentBinding extends ToolbarBaseBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    public ToolbarFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-slot array from mapBindings is indexed at 0 in place and cast to
        // MaterialToolbar; if the view there has another type, the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (MaterialToolbar) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // toolbar is the inherited field set by the super call; its lookup tag is cleared after
        // mapping.
        this.toolbar.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
