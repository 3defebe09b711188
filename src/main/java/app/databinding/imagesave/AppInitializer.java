/*
 * Binds an edit screen's layout to a background view model. It wires seven click handlers and
 * keeps the undo and redo buttons, the list's adapter and the list's items in step with the
 * model's LiveData. The constructor maps the views and marks everything dirty. setVariable and the
 * LiveData callbacks in onFieldChange set bits in mDirtyFlags. executeBindings takes and clears
 * those bits, re-registers observers in slots 0–3 and updates only the views whose bits are set.
 * Taps reach onItemClick through ClickHandler, which dispatches by source id to back, undo, redo
 * and save actions that edit the fragment's view model history.
 */
package app.databinding.imagesave;

import app.listener.ClickHandler;
import app.main.edit.listener.AdSplashListener;
import app.main.EditorSubclass.BackgroundViewModel;
import app.main.edit.listener.EditNavigateTask;
import app.ui.media.gallery.page.confirm.ConfirmDialogFragment;
import app.sticker.model.history.EditHistoryItem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.edit.EditFragment;
import com.pridelor.adlibrary.QAdSdk;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

import java.util.List;

public class AppInitializer extends EditFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * Views that have no binding expressions get a fixed slot here, indexes 9–15, in the array
     * built by mapBindings; the views that carry expressions fill indexes 0–8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rd, 9);
        sViewsWithIds.put(R.id.dt, 10);
        sViewsWithIds.put(R.id.k2, 11);
        sViewsWithIds.put(R.id.jc, 12);
        sViewsWithIds.put(R.id.od, 13);
        sViewsWithIds.put(R.id.qf, 14);
        sViewsWithIds.put(R.id.bw, 15);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener BackgroundItemClickListener;
    @Nullable
    public final View.OnClickListener redoListener;
    @Nullable
    public final View.OnClickListener backListener;
    @Nullable
    public final View.OnClickListener addTextListener;
    @Nullable
    public final View.OnClickListener secondaryListener;
    @Nullable
    public final View.OnClickListener saveListener;
    @Nullable
    public final View.OnClickListener undoListener;

    public AppInitializer(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a 16-slot array, which the private
        // constructor then casts slot by slot. Changing the layout requires keeping these indexes
        // and casts in agreement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private AppInitializer(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer slots, matching the four LiveData registrations (0
        // canUndo, 1 items, 2 canRedo, 3 loading) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (AddTextLayout) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (AppCompatImageView) bindings[12]
            , (View) bindings[11]
            , (RecyclerView) bindings[5]
            , (StickerGroupLayout) bindings[13]
            , (StickerImageGroupLayout) bindings[14]
            , (View) bindings[9]
            , (TextView) bindings[4]
            );
        // Clearing the binding tags after mapping leaves the views' tags free for other use.
        this.addTextLayout.setTag(null);
        this.panelContainer.setTag(null);
        this.effectsContainer.setTag(null);
        this.backButton.setTag(null);
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        // Slot 0 is the root LinearLayout, which this class holds itself instead of passing it to
        // the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        BackgroundItemClickListener = new ClickHandler(this, 5);
        // Each ClickHandler carries a source id that onItemClick switches on, so the ids 1–7 here
        // must stay in step with the cases there.
        redoListener = new ClickHandler(this, 3);
        backListener = new ClickHandler(this, 1);
        addTextListener = new ClickHandler(this, 7);
        secondaryListener = new ClickHandler(this, 6);
        saveListener = new ClickHandler(this, 4);
        undoListener = new ClickHandler(this, 2);
        // Marks every section dirty so the first executeBindings pass attaches listeners and reads
        // all state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x80 rather than OR-ing it is enough because every mask tested in
        // executeBindings includes 0x80. For example, 0x80 & 0x91 and 0x80 & 0xa0 are both
        // non-zero, so each section reruns.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones from LiveData callbacks, counts as pending work.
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
        // Variable ids 15, 1 and 2 select viewModel, adapter and fragmentRef, setting bits 0x10,
        // 0x20 and 0x40. A new viewModel hits every LiveData mask (0x91, 0x92, 0x94, 0x98), so all
        // four observers are moved to the new model's LiveData.
        if (15 == variableId) {
            this.viewModel = (BackgroundViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (1 == variableId) {
            this.adapter = (RecyclerView.Adapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // The click handlers read fragmentRef fresh on each tap, so a new reference takes
            // effect at the next click.
            this.fragmentRef = (EditFragment.FragmentRef) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Each handler sets that
        // slot's bit (0x1, 0x2, 0x4, 0x8) only for fieldId 0, the whole-value change, and returns
        // false for anything else.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanUndo((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelCanRedo((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelNeedsRefresh((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanUndo(MutableLiveData<?> viewModelCanUndo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(MutableLiveData<?> viewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanRedo(MutableLiveData<?> viewModelCanRedo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedsRefresh(MutableLiveData<?> viewModelNeedsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets a fresh bit and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelCanUndo = null;
        LiveData viewModelItemList = null;
        boolean viewModelCanUndoGet = false;
        RecyclerView.Adapter adapter = this.adapter;
        List viewModelItemListGet = null;
        LiveData<Boolean> viewModelCanRedo = null;
        boolean viewModelCanRedoGet = false;
        LiveData<Boolean> viewModelNeedsRefresh = null;
        boolean viewModelNeedsRefreshGet = false;

        // 0x9f covers the four LiveData bits, the viewModel bit and 0x80, which are the only
        // causes that require reading LiveData.
        if ((dirtyFlags & 0x9fL) != 0) {


            // 0x91 is canUndo (0x1), viewModel (0x10) and full invalidation (0x80). Setting a new
            // adapter (0x20) gives 0x20 & 0x91 = 0, so canUndo is not re-read.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canUndo
                        viewModelCanUndo = viewModel.canUndo;
                    }
                    // The observer in slot 0 is swapped to the current LiveData, or dropped if
                    // there is no model. safeUnbox turns a missing or null value into false.
                    updateLiveDataRegistration(0, viewModelCanUndo);


                    // read viewModel.canUndo.getValue()
                    viewModelCanUndoGet = ViewDataBinding.safeUnbox(viewModelCanUndo != null ? viewModelCanUndo.getValue() : null);
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemList
                        viewModelItemList = viewModel.items;
                    }
                    updateLiveDataRegistration(1, viewModelItemList);


                    // With no model or no value, the list passed to setItems below is null.
                    if (viewModelItemList != null) {
                        // read viewModel.itemList.getValue()
                        viewModelItemListGet = (List) viewModelItemList.getValue();
                    }
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canRedo
                        viewModelCanRedo = viewModel.canRedo;
                    }
                    updateLiveDataRegistration(2, viewModelCanRedo);


                    // read viewModel.canRedo.getValue()
                    viewModelCanRedoGet = ViewDataBinding.safeUnbox(viewModelCanRedo != null ? viewModelCanRedo.getValue() : null);
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needsRefresh
                        viewModelNeedsRefresh = viewModel.loading;
                    }
                    updateLiveDataRegistration(3, viewModelNeedsRefresh);


                    // read viewModel.needsRefresh.getValue()
                    viewModelNeedsRefreshGet = ViewDataBinding.safeUnbox(viewModelNeedsRefresh != null ? viewModelNeedsRefresh.getValue() : null);
            }
        }
        // Listeners are final and never replaced, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addTextLayout.setOnClickListener(this.addTextListener);
            this.panelContainer.setOnClickListener(this.BackgroundItemClickListener);
            this.effectsContainer.setOnClickListener(this.secondaryListener);
            this.backButton.setOnClickListener(this.backListener);
            this.undoButton.setOnClickListener(this.undoListener);
            this.redoButton.setOnClickListener(this.redoListener);
            this.titleText.setOnClickListener(this.saveListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The selected state, not enabled, shows whether undo is available. The button stays
            // clickable either way.
            this.undoButton.setSelected(viewModelCanUndoGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.redoButton.setSelected(viewModelCanRedoGet);
        }
        // 0xa0 is the adapter bit plus full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            // The adapter is set above in the same pass, so on a pass where both run, getAdapter
            // returns the adapter just assigned.
            if (viewModelNeedsRefreshGet) {
                this.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Runs last, after the adapter and any refresh, passing the list read from the model,
            // which may be null.
            app.util3.AppUtilKt.setItems(this.recyclerView, viewModelItemListGet);
        }
    }
    // click handlers, one per source id
    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragmentRef
        EditFragment.FragmentRef fragmentRef = this.fragmentRef;



        // Without a fragment reference the tap is ignored; otherwise back pops the fragment's
        // navigation stack.
        if (fragmentRef != null) {
            EditFragment fragment = fragmentRef.fragment;
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragmentRef
        EditFragment.FragmentRef fragmentRef = this.fragmentRef;



        if (fragmentRef != null) {
            BackgroundViewModel viewModel = fragmentRef.fragment.viewModel;
            // Undo runs only while historySize() exceeds 1, so one entry always stays in history.
            // The entry at historySize() - 1 is moved onto redoStack. For example, history [A, B]
            // becomes [A] with redoStack [B].
            if (viewModel.historySize() > 1) {
                // move the latest step from the undo stack to the redo stack
                Object item = viewModel.history.remove(viewModel.historySize() - 1);
                viewModel.redoStack.add(item);
                // A HistoryEntry is undone by scanning back for the nearest earlier HistoryEntry
                // and posting that entry. If none exists, nothing is posted.
                if (item instanceof BackgroundViewModel.HistoryEntry) {
                    // restore the most recent earlier background
                    for (int i = viewModel.history.size() - 1; i >= 0; i--) {
                        Object previous = viewModel.history.get(i);
                        if (previous instanceof BackgroundViewModel.HistoryEntry) {
                            BackgroundViewModel.HistoryEntry change = (BackgroundViewModel.HistoryEntry) previous;
                            // postValue delivers the value to observers on the main thread later,
                            // not during this click.
                            viewModel.lastEntry.postValue(change);
                            break;
                        }
                    }
                } else {
                    // Other items are posted as themselves, after an EditHistoryItem's changed
                    // flag is cleared so observers can tell an undo from a redo.
                    if (item instanceof EditHistoryItem) {
                        ((EditHistoryItem) item).changed = false;
                    }
                    viewModel.lastEntry.postValue(item);
                }
                // Both flags are recomputed after both lists have changed. The button states bound
                // through slots 0 and 2 then follow on the next binding pass.
                viewModel.updateCanUndo();
                viewModel.updateCanRedo();
            }
        }
    }
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragmentRef
        EditFragment.FragmentRef fragmentRef = this.fragmentRef;



        if (fragmentRef != null) {
            BackgroundViewModel viewModel = fragmentRef.fragment.viewModel;
            // Redo mirrors undo: the last redo entry goes back to the end of history with changed
            // set true and is posted. For example, history [A] with redoStack [B] becomes history
            // [A, B] with an empty redoStack.
            if (viewModel.redoStack.size() > 0) {
                // move the latest undone step back onto the undo stack
                List<Object> redoStack = viewModel.redoStack;
                Object item = redoStack.remove(redoStack.size() - 1);
                if (item instanceof EditHistoryItem) {
                    ((EditHistoryItem) item).changed = true;
                }
                viewModel.history.add(item);
                viewModel.lastEntry.postValue(item);
                viewModel.updateCanUndo();
                viewModel.updateCanRedo();
            }
        }
    }
    private void _internalCallbackOnClick4(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragmentRef
        EditFragment.FragmentRef fragmentRef = this.fragmentRef;



        // Save does nothing until the fragment has an input bitmap.
        if (fragmentRef != null && fragmentRef.fragment.inputBitmap != null) {
            // When the ad SDK reports that an ad should be shown, a confirm dialog is shown first
            // and its AdSplashListener receives the fragment reference.
            if (QAdSdk.getInstance().isShowAd()) {
                ConfirmDialogFragment dialog = new ConfirmDialogFragment();
                dialog.callback = new AdSplashListener(fragmentRef);
                dialog.show(fragmentRef.fragment.getChildFragmentManager(), "VideoEditSaveDialog");
            } else {
                EditFragment fragment = fragmentRef.fragment;
                // Posting to the image view runs the navigation task from the UI thread's queue,
                // after the current click has finished.
                fragment.binding.imageView.post(new EditNavigateTask(fragment));
            }
        }
    }
    /**
     * Ids 5, 6 and 7 belong to panelContainer, effectsContainer and addTextLayout, whose handlers
     * are empty.
     */
    private void _internalCallbackOnClick5(int sourceId , View callbackArg_0) {
        // no action is bound to this view
    }
    private void _internalCallbackOnClick6(int sourceId , View callbackArg_0) {
        // no action is bound to this view
    }
    private void _internalCallbackOnClick7(int sourceId , View callbackArg_0) {
        // no action is bound to this view
    }
    /**
     * Source ids map to views as follows: 1 backButton, 2 undoButton, 3 redoButton, 4 titleText
     * (save), 5 panelContainer, 6 effectsContainer, 7 addTextLayout. Any other id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        switch(sourceId) {
            case 5: {
                _internalCallbackOnClick5(sourceId , callbackArg0);
                break;
            }
            case 6: {
                _internalCallbackOnClick6(sourceId , callbackArg0);
                break;
            }
            case 3: {
                _internalCallbackOnClick3(sourceId , callbackArg0);
                break;
            }
            case 4: {
                _internalCallbackOnClick4(sourceId , callbackArg0);
                break;
            }
            case 1: {
                _internalCallbackOnClick1(sourceId , callbackArg0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId , callbackArg0);
                break;
            }
            case 7: {
                _internalCallbackOnClick7(sourceId , callbackArg0);
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canUndo
        flag 1 (0x2L): viewModel.itemList
        flag 2 (0x4L): viewModel.canRedo
        flag 3 (0x8L): viewModel.needsRefresh
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): fragmentRef
        flag 7 (0x80L): null
    flag mapping end*/
}
