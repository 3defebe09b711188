/*
 * Binds the light editor layout: a content area with a background image, an input group with a
 * rotate-zoom input image, an over group with a rotate-zoom over image, a compare image, and a
 * bottom bar with close, confirm, title and light list. Views are collected by id into 13 slots
 * and handed to LightBinding, which also exposes them under its alias names. Slot 0 is kept here
 * as rootLayout. With no variables, executeBindings only resets the dirty flag that invalidateAll
 * sets.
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

public class MirrorEditorBindingImpl extends LightBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    /**
     * Ids fill slots 1 to 12; the private constructor relies on each id's slot number.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.iv_background, 2);
        sViewsWithIds.put(R.id.rl_input_group, 3);
        sViewsWithIds.put(R.id.rziv_input_image, 4);
        sViewsWithIds.put(R.id.rl_over_group, 5);
        sViewsWithIds.put(R.id.rziv_over_image, 6);
        sViewsWithIds.put(R.id.iv_compared, 7);
        sViewsWithIds.put(R.id.cl_bottom_layout, 8);
        sViewsWithIds.put(R.id.ib_editor_close, 9);
        sViewsWithIds.put(R.id.tv_mirror_title, 10);
        sViewsWithIds.put(R.id.ib_editor_yes, 11);
        sViewsWithIds.put(R.id.rcrvl_light_list, 12);
    }

    public MirrorEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 12 ids plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MirrorEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // The groups go in slot order 1, 3, 5 and the rotate-zoom images in order 4 then 6;
        // LightBinding maps by position, so swapping two slots of the same type changes which view
        // each alias names.
        super(bindingComponent, root, 0, (ConstraintLayout)object[8], (ImageButton)object[9], (ImageButton)object[11], (ImageView)object[2], (AppCompatImageView)object[7], (RectCommonRecyclerViewLayout)object[12], (RelativeLayout)object[1], (RelativeLayout)object[3], (RelativeLayout)object[5], (RotateZoomImageView)object[4], (RotateZoomImageView)object[6], (TextView)object[10]);
        // The outer layout is not a LightBinding argument, so it is held here.
        this.rootLayout =  (ConstraintLayout)object[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
