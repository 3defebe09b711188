/*
 * Holds the views of an alpha and color picker layout without binding any data. mapBindings fills
 * a six-slot array from the ids in sViewsWithIds. The private constructor passes slots 1 to 5 to
 * the base binding and keeps slot 0 as the root, and the dirty-flag methods only track whether a
 * rebind pass is pending.
 */
package app.imageeditor.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;
import com.rennelia.imagelibrary.R;

public class AlphaColorBinding extends AlphaBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tfl_color_select_tab, 1);
        sViewsWithIds.put(R.id.rv_color_list, 2);
        sViewsWithIds.put(R.id.tv_alpha_title, 3);
        sViewsWithIds.put(R.id.sb_text_backgroundalpha_progress, 4);
        sViewsWithIds.put(R.id.tv_alpha_progress_count, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public AlphaColorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Binds the views collected by mapBindings
    private AlphaColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order, e.g. slot 5 (the
        // alpha progress count TextView) comes before slot 3 (the alpha title). Both are
        // TextViews, so swapping them would still cast but bind the wrong views.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (BubbleSeekBar) bindings[4],
                (TagFlexboxLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and ignores the value, so callers see any variable as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
