/*
 * Builds a binding for a collage editing layout with no bound expressions. It maps fifteen views
 * into an array, passes fourteen of them to the AddBackgroundItemSelectListener superclass and
 * keeps slot 0 itself. The dirty flag has one bit, and executeBindings only clears it, so binding
 * passes never change a view.
 */
package app.puzzle.image.save.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.imagesave.AddBackgroundItemSelectListener;
import com.lannelia.lanress.R;
import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public class PuzzleEditBinding2 extends AddBackgroundItemSelectListener {

    // ids of views without binding expressions, mapped to their index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fills the slot given beside it, 1 to 14, one view per slot; slot 0 is not in
        // this table.
        sViewsWithIds.put(R.id.rd, 1);
        sViewsWithIds.put(2131296430, 2);
        sViewsWithIds.put(R.id.j1, 3);
        sViewsWithIds.put(R.id.qe, 4);
        sViewsWithIds.put(R.id.qh, 5);
        sViewsWithIds.put(R.id.ei, 6);
        sViewsWithIds.put(R.id.el, 7);
        sViewsWithIds.put(R.id.h6, 8);
        sViewsWithIds.put(R.id.nb, 9);
        sViewsWithIds.put(R.id.bw, 10);
        sViewsWithIds.put(R.id.gi, 11);
        sViewsWithIds.put(R.id.of, 12);
        sViewsWithIds.put(R.id.iz, 13);
        sViewsWithIds.put(R.id.tw, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;



    /**
     * Creates a fifteen-slot array, indices 0 to 14, from the root view and the id table, and
     * passes it to the private constructor.
     */
    public PuzzleEditBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PuzzleEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order (10, 2, 6, 7, 11, 8, 13, 3, 9, 12, 4, 5, 1, 14) to
        // match the superclass parameter order. Each cast checks the view type, so a slot holding
        // another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (AddTextLayout) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (CommonRecyclerViewLayout) bindings[6]
            , (CommonRecyclerViewLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[13]
            , (FillImageView) bindings[3]
            , (PuzzleFreeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (StickerImageGroupLayout) bindings[4]
            , (StickerGroupLayout) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[14]
        );
        // Slot 0 is kept here as a ConstraintLayout rather than passed up; slot 2 is a different
        // ConstraintLayout handed to the superclass.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag now that the reference is held.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Uses bit 0x1, the only flag this binding has.
     */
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
     * Accepts any id and returns true without storing the value; no variable is held by this
     * class.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
