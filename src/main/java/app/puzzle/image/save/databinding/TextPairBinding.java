/*
 * Fills the three ConstraintTextBinding views from a three-slot array and binds no variables. Slot
 * 0, the rootLayout, is not in the id table, while slots 1 and 2, the title and subtitle, are
 * looked up by resource id.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannelia.lanress.R;

public class TextPairBinding extends ConstraintTextBinding {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv fills slot 1 (titleText) and u3 fills slot 2 (subtitleText), following the argument
        // order of the private constructor.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.u3, 2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // Only rootLayout has its tag cleared; the two text views are located through the id
        // table.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the binding counts as pending until the first pass.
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
     * Any variable id is reported as set, and the value is dropped.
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

    /**
     * With no expressions, the pass just resets the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
