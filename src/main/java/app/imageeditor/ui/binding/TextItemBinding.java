/*
 * Binds a row with an icon and a name to a BackgroundKey, showing the key's iconRes in the
 * ImageView and its name in the TextView. setVariable with id 5 stores the key, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets the full bit 0x2. executeBindings takes and clears the
 * flags under the lock and pushes the icon and text whenever either bit was set.
 */
package app.imageeditor.ui.binding;

import app.background.editor.model.BackgroundKey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends ItemCropEditBinding {
    public long mDirtyFlags = -1L;
    

    @NonNull
    public final ConstraintLayout rootLayout;
    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, icon at 1, name at 2. All of them are found through tags, so no id
        // map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is the key. Any other id returns false and leaves the binding unchanged.
        if (5 == variableId) {
            this.mBackgroundKey = (BackgroundKey) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundKey backgroundKey = this.mBackgroundKey;
        int backgroundKeyIconRes = 0;
        String backgroundKeyName = null;

        // Mask 0x3 is the key bit plus the full bit. Example: the first pass after construction
        // has flags 0x2 and no key, so the icon receives resource 0 and the name receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (backgroundKey != null) {
                    // read backgroundKey.name
                    backgroundKeyName = backgroundKey.name;
                    // read backgroundKey.iconRes
                    backgroundKeyIconRes = backgroundKey.iconRes;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setImageResource(backgroundKeyIconRes);
            // The data binding adapter skips the update when the view already shows the same text,
            // and it treats null as matching an empty view.
            TextViewBindingAdapter.setText(this.nameView, backgroundKeyName);
        }
    }
}
