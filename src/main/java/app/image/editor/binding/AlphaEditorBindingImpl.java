/*
 * Binds an alpha editor layout to the AlphaEditorBinding fields: an image area with an input image
 * and sticker group, a bottom bar with close and confirm buttons, an alpha seek bar with its title
 * and count text, and a list. The public constructor collects the views by id into a 13-slot
 * array, and the private one casts each slot to its type for the parent constructor. The binding
 * has no variables, so invalidateAll marks it dirty and executeBindings only clears dirtyFlags.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import app.imageeditor.ui.binding.AlphaEditorBinding;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public class AlphaEditorBindingImpl extends AlphaEditorBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is not in the table
     * and the private constructor casts it to a ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_image_content_layout, 1);
        sViewsWithIds.put(R.id.iv_input_image, 2);
        sViewsWithIds.put(R.id.rl_sticker_group, 3);
        sViewsWithIds.put(R.id.cl_bottom_layout, 4);
        sViewsWithIds.put(R.id.ib_editor_close, 5);
        sViewsWithIds.put(R.id.tv_mirror_title, 6);
        sViewsWithIds.put(R.id.ib_editor_yes, 7);
        sViewsWithIds.put(R.id.tv_alpha_title, 8);
        sViewsWithIds.put(R.id.sb_image_alpha_progress, 9);
        sViewsWithIds.put(R.id.tv_alpha_progress_count, 10);
        sViewsWithIds.put(R.id.rv_edit_botton_list, 11);
        sViewsWithIds.put(R.id.rl_edit_content_layout, 12);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings is true until executeBindings first
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    public AlphaEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the 12 ids in the table plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AlphaEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Arguments must follow the parent constructor's order; casting a slot to the wrong view
        // type throws ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout)object[4], (ConstraintLayout)object[0], (ImageButton)object[5], (ImageButton)object[7], (ImageView)object[2], (RelativeLayout)object[12], (RelativeLayout)object[1], (RelativeLayout)object[3], (RecyclerView)object[11], (BubbleSeekBar)object[9], (TextView)object[10], (TextView)object[8], (TextView)object[6]);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading and clearing
        // the flag on another thread.
        synchronized(this) {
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
        // Reports every variable id as accepted and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
