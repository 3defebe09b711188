/*
 * Holds the views of a template editing screen. mapBindings gathers eleven views by the ids in
 * sViewsWithIds, and the private constructor hands slots 1 to 10 to OverlayBinding, keeping slot 0
 * as the ConstraintLayout root. No data expressions exist, so executeBindings only clears
 * mDirtyFlags and hasPendingBindings reports whether that has happened since the last
 * invalidateAll.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.OverView;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;
import com.rennelia.imagelibrary.R;

public class TemplateEditorBinding extends OverlayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.rl_template_layout, 2);
        sViewsWithIds.put(R.id.rziv_template, 3);
        sViewsWithIds.put(R.id.ov_over_view, 4);
        sViewsWithIds.put(R.id.iv_input_image, 5);
        sViewsWithIds.put(R.id.cl_bottom_layout, 6);
        sViewsWithIds.put(R.id.ib_editor_close, 7);
        sViewsWithIds.put(R.id.tv_mirror_title, 8);
        sViewsWithIds.put(R.id.ib_editor_yes, 9);
        sViewsWithIds.put(R.id.rcrvl_template_list, 10);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 counts as pending, so a new instance reports work to do before its first pass.
     */
    public long mDirtyFlags = -1;

    public TemplateEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten registered ids; every value in sViewsWithIds must stay
        // below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Binds the views collected by mapBindings
    private TemplateEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered to match the base constructor, e.g. slot 6 (the bottom
        // ConstraintLayout) first and slot 8 (the title TextView) last. The ImageButtons (7, 9)
        // and RelativeLayouts (1, 2) share types, so swapping them would cast without error but
        // bind the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (ImageButton) bindings[7], (ImageButton) bindings[9],
                (ImageView) bindings[5], (OverView) bindings[4], (RectCommonRecyclerViewLayout) bindings[10],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (RotateZoomImageView) bindings[3], (TextView) bindings[8]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; until executeBindings clears the flags, hasPendingBindings
        // returns true.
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
        // Reports every variable id as handled without storing anything.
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
