/*
 * Binds a layout whose only mapped child is a RecyclerView under a ConstraintLayout root; it has
 * no variables or expressions. The mapping constructor stores the root and passes the list up to
 * BindingBase. The four-argument constructor lets subclasses supply the list themselves and leaves
 * rootLayout null. executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.image.editor.binding.BindingBase;
import com.rennelia.imagelibrary.R;

public class RecyclerBinding extends BindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id and placed in slot 1; slot 0 is the root, giving the 2 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.rv_sticker_list, 1);
    }
    public long mDirtyFlags = -1L;
    

    @NonNull
    public final ConstraintLayout rootLayout;
    public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * For subclasses that only expose the RecyclerView; they pass it in from their mapped views.
     * The field itself is BindingBase's recyclerView.
     */
    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount, recyclerView);
        // This path neither clears tags nor calls invalidateAll. mDirtyFlags therefore keeps its
        // initial -1, and hasPendingBindings reports true until a pass runs.
        this.rootLayout = null;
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

            // Every id, known or not, reports success and nothing is stored.
            return true;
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
