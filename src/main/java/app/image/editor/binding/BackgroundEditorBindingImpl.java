/*
 * Binds a background editor layout made of a content area with a background image, an input group
 * holding a base image and a rotate-zoom input image, an over group with its own rotate-zoom
 * image, origin and compare images, and a bottom bar with close, confirm, title and background
 * list. The public constructor gathers the views into 15 slots by id. The private constructor
 * casts them into the BackgroundEditorBinding constructor and keeps slot 0 as rootLayout. No
 * variables are bound, so a rebind only resets dirtyFlags.
 */
package app.image.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public class BackgroundEditorBindingImpl extends app.imageeditor.ui.binding.BackgroundEditorBinding  {

    /**
     * Ids here fill slots 1 to 14, and each number must match the index the private constructor
     * reads for that view's type.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.rl_input_group, 3);
        sViewsWithIds.put(R.id.iv_base_image, 4);
        sViewsWithIds.put(R.id.rziv_input_image, 5);
        sViewsWithIds.put(R.id.rl_over_group, 6);
        sViewsWithIds.put(R.id.rziv_over_image, 7);
        sViewsWithIds.put(R.id.iv_origin_image, 8);
        sViewsWithIds.put(R.id.iv_compared, 9);
        sViewsWithIds.put(R.id.cl_bottom_layout, 10);
        sViewsWithIds.put(R.id.ib_editor_close, 11);
        sViewsWithIds.put(R.id.tv_mirror_title, 12);
        sViewsWithIds.put(R.id.ib_editor_yes, 13);
        sViewsWithIds.put(R.id.rcrvl_background_list, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings is true until executeBindings clears
     * it.
     */
    public long dirtyFlags = -1L;

    public BackgroundEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the 14 mapped ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BackgroundEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Arguments follow the BackgroundEditorBinding parameter order. Slots 2, 4 and 8 are all
        // ImageViews, so a wrong index compiles and binds the wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout)object[10], (ImageButton)object[11], (ImageButton)object[13], (ImageView)object[2], (ImageView)object[4], (AppCompatImageView)object[9], (ImageView)object[8], (RectCommonRecyclerViewLayout)object[14], (RelativeLayout)object[1], (RelativeLayout)object[3], (RelativeLayout)object[6], (RotateZoomImageView)object[5], (RotateZoomImageView)object[7], (TextView)object[12]);
        // Slot 0, the outer ConstraintLayout, is not passed to the parent constructor, so this
        // class keeps it in its own field.
        this.rootLayout = (ConstraintLayout)object[0];
        // Clears the view's own tag; setRootTag then tags the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending; 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing, because no view here takes its value from a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means a mark made during a rebind is
            // either seen here or survives for the next rebind.
            this.dirtyFlags = 0L;
        }
    }
}
