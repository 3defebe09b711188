/*
 * Connects an inflated background-editor layout to typed view fields. A static table maps view ids
 * to slots, the public constructor fills those slots from the view tree, and the private
 * constructor casts each slot for the base class. No variables are bound, so the flag methods only
 * track whether a rebind is pending.
 */
package app.imageeditor.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.editor.binding.BackgroundEditorBindingBase;
import com.rennelia.imagelibrary.R;

public class BackgroundEditorBinding extends BackgroundEditorBindingBase  {

    /**
     * No id maps to slot 0; that slot holds the view passed to the base class as bottomLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_container, 1);
        sViewsWithIds.put(R.id.ib_editor_close, 2);
        sViewsWithIds.put(R.id.ib_editor_yes, 3);
        sViewsWithIds.put(R.id.tfl_background_select_tab, 4);
        sViewsWithIds.put(R.id.rcrvl_background_list, 5);
        sViewsWithIds.put(R.id.rcrl_ratio_list, 6);
        sViewsWithIds.put(R.id.cl_stroke_container, 7);
        sViewsWithIds.put(R.id.iv_stroke_icon, 8);
        sViewsWithIds.put(R.id.sb_stroke_progress, 9);
        sViewsWithIds.put(R.id.tv_alpha_progress_count, 10);
    }

    public BackgroundEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the highest index in sViewsWithIds (10) plus one, so every mapped view
        // has a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private BackgroundEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at the id mapped to that index; for example, slot 9 is
        // sb_stroke_progress, passed as the BubbleSeekBar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout) bindings[6]
            , (com.rennelia.imagelibrary.view.CommonBackgroundLayout) bindings[5]
            , (com.rennelia.imagelibrary.view.bubble.BubbleSeekBar) bindings[9]
            , (com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.bottomLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; it keeps hasPendingBindings true until
                // executeBindings runs.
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
            // With no variables to apply, a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then replaces this with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
