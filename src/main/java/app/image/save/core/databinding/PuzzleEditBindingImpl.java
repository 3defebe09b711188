/*
 * Binding for a puzzle (collage) edit screen that hands fourteen mapped views to the base class
 * and wires two click actions. The back button and the title text get ClickHandler listeners with
 * source ids 1 and 2, and those ids come back through onItemClick. Listeners are attached in
 * executeBindings only when the invalidate-all bit is set. The fragment reference set through
 * setVariable is read at click time, so setting it triggers a rebind but writes no view. A save
 * click either opens an ad confirmation dialog or posts a save task to the puzzle view, depending
 * on the ad SDK.
 */
package app.image.save.core.databinding;

import app.collage.module.main.ui.puzzle.ModelAdCallback;
import app.main.editor.puzzle.ui.handlers.SaveRunnable;
import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.fragment.NavHostFragment;

import app.listener.ClickHandler;
import app.puzzle.image.save.databinding.PuzzleEditBinding;
import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.puzzle.PuzzleModelFragment;
import com.pridelor.adlibrary.QAdSdk;

/**
 * Implementing ClickCallback lets each ClickHandler forward its click to onItemClick along with
 * the source id it was built with.
 */
public class PuzzleEditBindingImpl extends PuzzleEditBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // OnClickListener
    @Nullable
    public final View.OnClickListener saveListener;
    // OnClickListener
    @Nullable
    public final View.OnClickListener backListener;

    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 16 are found by id. Slots 0, 1 and 2 (root, back button, title text) are
        // absent from the table and are found by their layout tags.
        sViewsWithIds.put(R.id.rd, 3);
        sViewsWithIds.put(R.id.dt, 4);
        sViewsWithIds.put(R.id.k2, 5);
        sViewsWithIds.put(R.id.o8, 6);
        sViewsWithIds.put(R.id.h3, 7);
        sViewsWithIds.put(R.id.no, 8);
        sViewsWithIds.put(R.id.qg, 9);
        sViewsWithIds.put(R.id.qh, 10);
        sViewsWithIds.put(R.id.ej, 11);
        sViewsWithIds.put(R.id.ek, 12);
        sViewsWithIds.put(R.id.h6, 13);
        sViewsWithIds.put(R.id.nd, 14);
        sViewsWithIds.put(R.id.bw, 15);
        sViewsWithIds.put(R.id.gi, 16);
    }

    public PuzzleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are needed: indices 0 through 16 from the table and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private PuzzleEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rennelia.imagelibrary.view.addtext.AddTextLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.rennelia.imagelibrary.view.CommonRecyclerViewLayout) bindings[11]
                , (com.rennelia.imagelibrary.view.CommonRecyclerViewLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[16]
                , (com.rennelia.imagelibrary.view.FillImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageButton) bindings[1]
                , (android.view.View) bindings[5]
                , (com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout) bindings[14]
                , (com.xiaopo.flying.puzzle.PuzzleView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.rennelia.imagelibrary.view.StickerImageGroupLayout) bindings[9]
                , (com.rennelia.imagelibrary.view.StickerGroupLayout) bindings[10]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        saveListener = new ClickHandler(this, 2);
        // The source ids match the cases in onItemClick: 1 navigates up and 2 saves.
        backListener = new ClickHandler(this, 1);
        // The listeners are created above before this call, because the rebind it schedules
        // attaches them. Calling it first would install null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means attach listeners. Bit 0x1, set by setVariable, marks a new fragment
            // reference.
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
        // Variable id 2 is the fragment reference. Setting it sets bit 0x1, notifies observers of
        // property 2 and schedules a rebind.
        if (2 == variableId) {
            this.mFragment = (PuzzleModelFragment.FragmentRef) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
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
        // The flags are read and reset under the lock, so a setVariable that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 does work here. After setVariable(2, ref) the flags are 0x1, and 0x1 & 0x2 is
        // 0, so nothing is rebound; the click handlers read mFragment when they run.
        if ((dirtyFlags & 0x2L) != 0) {
            // binding_1 (the image button) goes back, binding_2 (the text button) saves
            this.backButton.setOnClickListener(backListener);
            this.titleText.setOnClickListener(saveListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each ClickHandler was built with: 1 for the back button and 2 for
        // the title text.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                PuzzleModelFragment.FragmentRef fragmentRef = this.mFragment;
                // Until setVariable(2, ...) supplies a reference, clicks are ignored rather than
                // failing on a null fragment.
                if (fragmentRef != null) {
                    PuzzleModelFragment fragment = fragmentRef.fragment;
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PuzzleModelFragment.FragmentRef fragmentRef = this.mFragment;
                if (fragmentRef != null) {
                    // When the ad SDK reports that an ad should be shown, saving waits behind a
                    // confirmation dialog whose callback receives the fragment reference.
                    // Otherwise the save starts directly.
                    if (QAdSdk.getInstance().isShowAd()) {
                        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                        dialog.callback = new ModelAdCallback(fragmentRef);
                        // The dialog is shown on the fragment's child fragment manager, so it is
                        // tied to this fragment's lifecycle.
                        dialog.show(fragmentRef.fragment.getChildFragmentManager(), "VideoEditSaveDialog");
                    } else {
                        PuzzleModelFragment fragment = fragmentRef.fragment;
                        // post queues the save on the puzzle view's UI-thread message queue, so it
                        // runs after the click returns rather than inside it.
                        fragment.binding.puzzleView.post(new SaveRunnable(fragment));
                    }
                }
                break;
            }
        }
    }
}
