/*
 * Concrete ToolbarBinding that takes its toolbar from slot 0 of mapBindings and has no variables
 * or expressions. The dirty flag holds one bit, 0x1, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

public class ToolbarItemBinding extends ToolbarBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    public ToolbarItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike ToolbarFragmentBinding, the superclass here is ToolbarBinding, whose constructor
        // stores the cast toolbar into its final field.
        super(bindingComponent, root, 0
            , (MaterialToolbar) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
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
    /**
     * Returns true for every id; nothing is stored or rebound.
     */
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
