/*
 * Binds one String variable to the preview ImageView. Setting variable id 8 stores the text, marks
 * bit 0x1 and requests a rebind; executeBindings then hands the text to AppUtil.bindText whenever
 * that bit or the full-rebind bit is set.
 */
package app.imageeditor.core.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagelib.core.util.adapter.AppUtil;

public class TextPreviewBinding extends PreviewBindingBase  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public TextPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the container at slot 0 and the preview image at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TextPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.previewImage.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit makes the first executeBindings call bindText even if no
                // text was set, passing null.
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
        if (8 == variableId) {
            // A non-String value makes this cast throw ClassCastException.
            this.mText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String text = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        text = mText;
        // Mask 0x3 joins the text bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtil.bindText(previewImage,text);
        }
    }
    // bit 0x1: text changed, bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
