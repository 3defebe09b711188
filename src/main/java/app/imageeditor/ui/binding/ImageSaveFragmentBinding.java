/*
 * Binds a layout holding one ImageView inside a ConstraintLayout root to a BackgroundCategory and
 * loads the category's path into that image. Calling setBackgroundCategory, or setVariable with id
 * 5, stores the category, sets dirty bit 0x1 and requests a rebind. invalidateAll sets the full
 * bit 0x2. executeBindings takes and clears the flags under the lock, then reloads the image if
 * either bit was set.
 */
package app.imageeditor.ui.binding;

import app.background.editor.model.BackgroundCategory;
import app.util3.AppUtilKt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageSaveFragmentBinding extends LayoutModelBinding {
    /**
     * Bit 0x1 means the category changed and 0x2 means a full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    

    @NonNull
    public final ConstraintLayout rootLayout;
    public ImageSaveFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ImageSaveFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is absorbed. That is harmless because
            // executeBindings tests both bits with one 0x3 mask.
            mDirtyFlags = 0x2L;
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
        // 5 is the only variable id accepted here. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setBackgroundCategory((BackgroundCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setBackgroundCategory(@Nullable BackgroundCategory BackgroundCategory) {
        this.mBackgroundCategory = BackgroundCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String backgroundCategoryImageUrl = null;
        BackgroundCategory backgroundCategory = this.mBackgroundCategory;

        // Mask 0x3 covers the category bit and the full bit, so the first pass runs even with no
        // category. Example: flags 0x2 with a null category leave the url null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (backgroundCategory != null) {
                    // read backgroundCategory.imageUrl
                    backgroundCategoryImageUrl = backgroundCategory.path;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // On that first pass, or whenever the category is null, loadImage receives null.
            AppUtilKt.loadImage(this.imageView, backgroundCategoryImageUrl);
        }
    }
}
