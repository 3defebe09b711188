/*
 * Holds the views of a background and color selection panel. mapBindings collects nine views by
 * the ids in sViewsWithIds, and the private constructor passes slots 1 to 8 to
 * BackgroundLayoutBinding in that class's parameter order, keeping slot 0 as the root layout. No
 * variables are bound, so the dirty flags only record whether a rebind pass is pending.
 */
package app.imageeditor.ui.binding;

import app.imageeditor.core.binding.BackgroundLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.R;

public class ColorSelectBinding extends BackgroundLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_bottom_layout, 1);
        sViewsWithIds.put(R.id.rcrvl_background_list, 2);
        sViewsWithIds.put(R.id.cl_color_select_layout, 3);
        sViewsWithIds.put(R.id.ib_color_select_close, 4);
        sViewsWithIds.put(R.id.tv_color_select_title, 5);
        sViewsWithIds.put(R.id.ib_color_select_yes, 6);
        sViewsWithIds.put(R.id.csrl_color_select_list, 7);
        sViewsWithIds.put(R.id.rcvl_background_full_image_list, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 makes a fresh binding report pending work until executeBindings sets the flags to 0.
     */
    public long mDirtyFlags = -1;

    public ColorSelectBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Binds the views collected by mapBindings
    private ColorSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, e.g. slot 7 (csrl_color_select_list)
        // comes third and slot 5 (the title TextView) last. The two ConstraintLayouts (1, 3), the
        // two ImageButtons (4, 6) and the two RectCommonRecyclerViewLayouts (2, 8) share types, so
        // swapping them would cast without error but bind the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3],
                (ColorSelectCommonRecyclerViewLayout) bindings[7], (ImageButton) bindings[4], (ImageButton) bindings[6],
                (RectCommonRecyclerViewLayout) bindings[2], (RectCommonRecyclerViewLayout) bindings[8], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests the first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores every id and value yet reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = ((long) 1);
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
}
