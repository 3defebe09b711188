/*
 * Concrete binding for a selectable list item made of a card, an image and a check box.
 * mapBindings finds the views through the static id table and passes them to the base class in
 * check box, card, image order. Only variable id 7 is accepted, and nothing in the layout is bound
 * to it. The dirty flags go through the usual cycle: invalidateAll sets them, and executeBindings
 * clears them without writing to any view.
 */
package app.image.save.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.sticker.model.ItemBean;
import com.lannelia.lanress.R;

public class ItemSelectBinding extends ItemSelectBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image gets slot 1 and the check box gets slot 2. The card is the root, so it takes
        // slot 0.
        sViewsWithIds.put(R.id.jr, 1);
        sViewsWithIds.put(R.id.ab, 2);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the check box first, then the card, then the image. The slot
        // indices are not in argument order, so any reordering must keep the casts in line.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // cardView belongs to the base class; it is the root found at slot 0, and its tag is
        // cleared after mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Here it only makes hasPendingBindings return true
            // until the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 counts as handled. Any other id returns false so the caller knows this layout
        // has no such variable. A non-ItemBean value for id 7 makes the cast throw
        // ClassCastException.
        if (7 == variableId) {
            // the item is only checked for its type; nothing in this layout is bound to it
            ItemBean item = (ItemBean) variable;
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
