/*
 * Binds a layout whose only mapped view is a TextView, handed to the TextBarBinding superclass. No
 * variables or expressions are bound, so each binding pass just clears the dirty flag.
 */
package app.puzzle.image.save.databinding;

import android.view.View;
import android.widget.TextView;

import app.image.save.core.databinding.TextBarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextItemBinding extends TextBarBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    public TextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is called inline with one slot and no id table, and slot 0 is cast straight
        // to TextView; the array itself is not kept.
        super(bindingComponent, root, 0
            , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // textView is the inherited field filled by the super call; its lookup tag is cleared once
        // the reference is held.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    /**
     * Returns true for every id without storing anything.
     */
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
            mDirtyFlags = 0;
        }
    }
}
