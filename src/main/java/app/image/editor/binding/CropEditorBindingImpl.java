/*
 * Binds a crop editor layout to the CropBinding fields: a crop image view, a bottom bar with close
 * and confirm buttons and a title, and a list. The public constructor collects the views by id
 * into seven slots, and the private one casts them for the parent and keeps slot 0 as rootLayout.
 * With no variables bound, invalidateAll sets dirtyFlags to 1 and executeBindings clears it again.
 */
package app.image.editor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imageeditor.ui.binding.CropBinding;
import com.rennelia.imagelibrary.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropEditorBindingImpl extends CropBinding  {

    /**
     * Ids fill slots 1 to 6 in this order, and the private constructor reads the same indexes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.civ_crop_image, 1);
        sViewsWithIds.put(R.id.cl_bottom_layout, 2);
        sViewsWithIds.put(R.id.ib_editor_close, 3);
        sViewsWithIds.put(R.id.tv_mirror_title, 4);
        sViewsWithIds.put(R.id.ib_editor_yes, 5);
        sViewsWithIds.put(R.id.rv_edit_botton_list, 6);
    }

    /**
     * Starts at -1, so the binding counts as pending until executeBindings first clears it.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CropEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six ids plus slot 0 for the outer layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CropEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Both ImageButtons come from slots 3 and 5 and are told apart only by position, so their
        // order must follow the parent constructor's.
        super(bindingComponent, root, 0, (CropImageView)object[1], (ConstraintLayout)object[2], (ImageButton)object[3], (ImageButton)object[5], (RecyclerView)object[6], (TextView)object[4]);
        // The outer layout is kept here because the parent constructor takes no argument for it.
        this.rootLayout = (ConstraintLayout)object[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
