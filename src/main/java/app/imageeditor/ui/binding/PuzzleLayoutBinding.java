/*
 * Binds the puzzle editing panel to a tab position and a PuzzleModelLayout.OwnerHolder. The
 * position picks the visible panel: 0 shows the layout panel, 1 the container, 2 the background
 * layout and 3 the ratio layout, and the tab layout is hidden only at 3. The holder feeds three
 * reused click listeners for the cancel, confirm and ratio buttons. Cancel and confirm either
 * leave the ratio tab, restoring or keeping the ratio, or hide the host's puzzle layout; the ratio
 * button moves to tab 3. Dirty bits are 0x1 for position, 0x2 for holder and 0x4 for all.
 */
package app.imageeditor.ui.binding;

import app.main.puzzle.core.ui.editor.PuzzleModelHost;
import app.util3.AppUtilKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public class PuzzleLayoutBinding extends PuzzleEditBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views found by id rather than by tag to their slots in the bindings array.
        // Slots 9 to 17 follow the tagged slots 0 to 8, which are the ones whose tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_container, 9);
        sViewsWithIds.put(R.id.tv_ratio_text, 10);
        sViewsWithIds.put(R.id.rv_puzzle_layout_list, 11);
        sViewsWithIds.put(R.id.iv_stroke_icon, 12);
        sViewsWithIds.put(R.id.sb_puzzle_stroke_progress, 13);
        sViewsWithIds.put(R.id.tv_stroke_progress_count, 14);
        sViewsWithIds.put(R.id.iv_round_icon, 15);
        sViewsWithIds.put(R.id.sb_puzzle_round_progress, 16);
        sViewsWithIds.put(R.id.tv_round_progress_count, 17);
    }
    /**
     * Bit 0x1 is the position, 0x2 the owner holder and 0x4 a full rebind.
     */
    public long mDirtyFlags = -1L;
    

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    public PuzzleLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, covering slots 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private PuzzleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot. Slots 0 and 8 are not passed up; they are kept
        // here as rootLayout and containerLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[5]
            , (RatioCommonRecyclerViewLayout) bindings[7]
            , (CommonBackgroundLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[11]
            , (BubbleSeekBar) bindings[16]
            , (BubbleSeekBar) bindings[13]
            , (TagFlexboxLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[14]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.layoutPanel.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[8];
        this.containerLayout.setTag(null);
        this.ratioLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.ratioButton.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 makes both the 0x5 and 0x6 masks in executeBindings match, so the next
            // pass applies both visibility and listeners.
            mDirtyFlags = 0x4L;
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
        // Id 11 is the position and id 2 the holder; any other id returns false. A null value for
        // id 11 throws NullPointerException when it is unboxed for setPosition's int parameter.
        if (11 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setOwnerHolder((PuzzleModelLayout.OwnerHolder) variable);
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
    public void setPosition(int TabPosition) {
        this.mPosition = TabPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOwnerHolder(@Nullable PuzzleModelLayout.OwnerHolder PuzzleHolder) {
        this.mOwnerHolder = PuzzleHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tabPosition = this.mPosition;
        PuzzleModelLayout.OwnerHolder puzzleHolder = this.mOwnerHolder;
        boolean tabPosition0Boolean = false;
        boolean tabPosition1Boolean = false;
        boolean tabPosition2Boolean = false;
        boolean tabPosition3Boolean = false;
        boolean tabPositionNot3Boolean = false;
        OnDefaultClickListenerImpl onDefaultClickListener = null;
        OnFreeClickListenerImpl1 onFreeClickListener = null;
        OnAddClickListenerImpl onAddClickListener = null;

        // Mask 0x5 is the position bit plus the full bit. Example: position 3 sets only
        // tabPosition3Boolean and leaves tabPositionNot3Boolean false, so the ratio layout shows
        // and the tab layout hides.
        if ((dirtyFlags & 0x5L) != 0) {
            // read TabPosition == 0
            tabPosition0Boolean = tabPosition == 0;
            // read TabPosition == 2
            tabPosition2Boolean = tabPosition == 2;
            // read TabPosition != 3
            tabPositionNot3Boolean = tabPosition != 3;
            // read TabPosition == 1
            tabPosition1Boolean = tabPosition == 1;
            // read TabPosition == 3
            tabPosition3Boolean = tabPosition == 3;
        }
        // Mask 0x6 is the holder bit plus the full bit. Each listener is created once and kept in
        // the fields at the end of the class; later passes only store the new holder into it.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null holder the three locals stay null, so each button below gets a null
                // listener.
                if (puzzleHolder != null) {
                    if (onAddClick == null) {
                        onAddClick = new OnAddClickListenerImpl();
                    }
                    onAddClickListener = onAddClick;
                    onAddClickListener.puzzleHolder = puzzleHolder;
                    if (onDefaultClick == null) {
                        onDefaultClick = new OnDefaultClickListenerImpl();
                    }
                    onDefaultClickListener = onDefaultClick;
                    onDefaultClickListener.puzzleHolder = puzzleHolder;
                    if (onOnInterruptFreeClick == null) {
                        onOnInterruptFreeClick = new OnFreeClickListenerImpl1();
                    }
                    onFreeClickListener = onOnInterruptFreeClick;
                    onFreeClickListener.puzzleHolder = puzzleHolder;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancelButton.setOnClickListener(onDefaultClickListener);
            this.confirmButton.setOnClickListener(onFreeClickListener);
            this.ratioButton.setOnClickListener(onAddClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For positions 0 to 3, exactly one of the four panels is made visible. For any other
            // position, such as 5, none of them is visible, while the tab layout stays visible.
            AppUtilKt.setBooleanVisible(this.layoutPanel, tabPosition0Boolean);
            AppUtilKt.setBooleanVisible(this.containerLayout, tabPosition1Boolean);
            AppUtilKt.setBooleanVisible(this.ratioLayout, tabPosition3Boolean);
            AppUtilKt.setBooleanVisible(this.backgroundLayout, tabPosition2Boolean);
            AppUtilKt.setBooleanVisible(this.tabLayout, tabPositionNot3Boolean);
        }
    }
    // Listener Stub Implementations
    public static class OnDefaultClickListenerImpl implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached. onClick reads holder.owner when
         * the click happens, so it follows whatever owner the holder points to at that moment.
         */
        public PuzzleModelLayout.OwnerHolder puzzleHolder;

        @Override
        public void onClick(View view)  {
            PuzzleModelLayout.OwnerHolder holder = this.puzzleHolder;
            PuzzleModelLayout layout = holder.owner;
            PuzzleEditBinding binding = layout.binding;
            // Position 3 is the ratio tab. Leaving it returns to layout.tabIndex. The ratio list
            // is then reset to selectedIndex, and that item's name is sent to the host through
            // onRatioUpdate.
            if (binding.mPosition == 3) {
                // leave the ratio tab and restore the previously saved ratio
                binding.setPosition(layout.tabIndex);
                PuzzleModelLayout layout1 = holder.owner;
                layout1.binding.ratioLayout.setSelectedPosition(layout1.selectedIndex);
                PuzzleModelLayout layout2 = holder.owner;
                PuzzleModelLayout.PuzzleFreeListener listener = layout2.puzzleFreeListener;
                String ratio = layout2.ratioItems.get(layout2.selectedIndex).name;
                ((PuzzleModelHost) listener).onRatioUpdate(ratio);
            } else {
                // otherwise close the puzzle panel
                PuzzleModelLayout.PuzzleFreeListener listener = layout.puzzleFreeListener;
                // With no listener set, this branch hides nothing.
                if (listener != null) {
                    ((PuzzleModelHost) listener).fragment.binding.puzzleLayout.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Confirm listener. On the ratio tab it returns to tabIndex and then stores the list's current
     * selection in selectedIndex, so a later cancel restores this ratio. On any other tab it hides
     * the host's puzzle layout.
     */
    public static class OnFreeClickListenerImpl1 implements View.OnClickListener {
        public PuzzleModelLayout.OwnerHolder puzzleHolder;

        @Override
        public void onClick(View view)  {
            PuzzleModelLayout.OwnerHolder holder = this.puzzleHolder;
            PuzzleModelLayout layout = holder.owner;
            PuzzleEditBinding binding = layout.binding;
            if (binding.mPosition == 3) {
                // leave the ratio tab and keep the currently selected ratio
                binding.setPosition(layout.tabIndex);
                PuzzleModelLayout layout1 = holder.owner;
                layout1.selectedIndex = layout1.binding.ratioLayout.getSelectedPosition();
            } else {
                // otherwise close the puzzle panel
                PuzzleModelLayout.PuzzleFreeListener listener = layout.puzzleFreeListener;
                if (listener != null) {
                    ((PuzzleModelHost) listener).fragment.binding.puzzleLayout.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Ratio button listener. setPosition(3) sets the position dirty bit, so the next pass shows
     * the ratio layout and hides the tab layout.
     */
    public static class OnAddClickListenerImpl implements View.OnClickListener {
        public PuzzleModelLayout.OwnerHolder puzzleHolder;

        @Override
        public void onClick(View view)  {
            // switch to the ratio tab
            this.puzzleHolder.owner.binding.setPosition(3);
        }
    }
    // listener fields
    public OnDefaultClickListenerImpl onDefaultClick;
    /**
     * Kept across passes so each button reuses one listener instance.
     */
    public OnFreeClickListenerImpl1 onOnInterruptFreeClick;
    public OnAddClickListenerImpl onAddClick;
}
