/*
 * Inflates and wires a puzzle-editing panel. It builds a tab strip from a string array, a ratio
 * selector from parallel icon and title resource arrays, radius and padding seek bars, and a
 * background list whose first selection comes from XML attributes or else white. Each listener is
 * built with this view, so its handlers can reach back into the binding and the public fields.
 * Layout thumbnails exist only after setPuzzlePieceCount fills the horizontal list.
 * setPuzzleFreeListener keeps the ratio callback and passes a wrapped copy to the background
 * panel.
 */
package com.rennelia.imagelibrary.view.puzzle;

import app.background.editor.model.BackgroundKey;
import app.puzzle.ui.view.background.ModelBackgroundListener;
import app.puzzle.ui.view.background.PuzzleLayoutAdapter;
import app.puzzle.ui.view.background.ModelPanelVisibilityListener;
import app.puzzle.ui.view.background.ModelLayoutItemListener;
import app.puzzle.ui.view.background.ProgressListener;
import app.puzzle.ui.view.background.PiecePaddingSeekListener;
import app.puzzle.ui.view.background.ModelTagAdapter;
import app.puzzle.ui.view.background.ModelTabSelectListener;
import app.puzzle.ui.view.listener.PuzzleModelSelectListener;
import app.imageeditor.ui.binding.PuzzleEditBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagView;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.AppUtilKt;

public class PuzzleModelLayout extends FrameLayout {

    public PuzzleModelLayout(@NonNull Context context) {
        this(context, null);
    }


    public static final int DEFAULT_FLAG = 0;
    public PuzzleEditBinding binding;
    public Context context;
    public List<String> tabTitles;
    public int selectedIndex;
    /** The tab last checked in the tab strip (the ratio tab's cancel and confirm return to it). */
    public int tabIndex;
    public ArrayList<BackgroundKey> ratioItems;
    public PuzzleFreeListener puzzleFreeListener;
    public int defaultPosition = 0;
    public String defaultBackgroundGroup;
    public String defaultBackgroundItem;

    public PuzzleLayout getCurrentSelectedPuzzleLayout() {
        if (puzzleAdapter == null) return null;
        // Returns null until setPuzzlePieceCount has created the adapter; afterwards it reads the
        // adapter's own selectedIndex, not this view's selectedIndex field.
        return puzzleAdapter.layouts.get(puzzleAdapter.selectedIndex);
    }

    public PuzzleFreeListener getPuzzleFreeListener() {
        return this.puzzleFreeListener;
    }

    public void setPuzzleFreeListener(PuzzleFreeListener listener) {
        this.puzzleFreeListener = listener;
        // binding is assigned in the constructor, so this is usable on any constructed instance;
        // calling it again replaces the background panel's listener.
        binding.backgroundLayout.setBackgroundSelectUpdateListener(new ModelBackgroundListener(listener));
    }

    public PuzzleLayoutAdapter puzzleAdapter;


    public PuzzleModelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setPuzzlePieceCount(int pieceCount) {
        binding.puzzleLayoutList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        puzzleAdapter = new PuzzleLayoutAdapter(context);
        // Each call builds a fresh adapter with the layouts for the given piece count, so any
        // earlier selection in the list is dropped.
        puzzleAdapter.layouts = AppUtilKt.getPuzzleLayouts(pieceCount);
        puzzleAdapter.notifyDataSetChanged();
        binding.puzzleLayoutList.setAdapter(puzzleAdapter);
        // The click listener is attached after setAdapter but before any user interaction, and it
        // receives this view so it can update the panel.
        puzzleAdapter.itemClickListener = new ModelLayoutItemListener(this);
    }


    public PuzzleModelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A defStyleRes of DEFAULT_FLAG (0) means no fallback style resource; an attribute that is
        // not set reads back as null from getString.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PuzzleDefaultBackground, defStyleAttr, DEFAULT_FLAG);
        defaultBackgroundGroup = ta.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundGroup);
        defaultBackgroundItem = ta.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundItem);
        // The TypedArray must be recycled only after both strings are read.
        ta.recycle();
        this.context = context;
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child instead of
        // being returned detached.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_puzzle_model, this, true);
        // Gives the layout's binding expressions a handle to this enclosing view.
        binding.setOwner(new OwnerHolder());
        tabTitles = Arrays.asList(this.context.getResources().getStringArray(R.array.arrya_puzzle_model_tab));
        binding.tabLayout.setAdapter(new ModelTagAdapter(this, tabTitles, 0));
        binding.tabLayout.setOnCheckChangeListener(new ModelTabSelectListener(this));
        //puzzle ratios
        TypedArray ar = this.context.getResources().obtainTypedArray(R.array.array_puzzle_model_ratio_icon);
        // The icon count comes from the array length. The title array must have at least that many
        // entries, or ratioTitles[index] throws.
        int len = this.context.getResources().getIntArray(R.array.array_puzzle_model_ratio_icon).length;
        String[] ratioTitles = this.context.getResources().getStringArray(R.array.array_puzzle_model_ratio_title);
        ratioItems = new ArrayList<>();
        for (int index = 0; index < len; index++) {
            // If an entry is not a resource reference, the crop-free icon is used for that ratio.
            BackgroundKey item = new BackgroundKey(ar.getResourceId(index, R.mipmap.ic_crop_free_normal), ratioTitles[index]);
            ratioItems.add(item);
        }
        ar.recycle();
        binding.ratioSelector.setData(ratioItems);
        binding.ratioSelector.setmSelectedLinstener(new PuzzleModelSelectListener(this));

        binding.radiusSeekBar.setOnProgressChangedListener(new ProgressListener(this));

        binding.paddingSeekBar.setOnProgressChangedListener(new PiecePaddingSeekListener(this));

        TypedArray artBackground = this.context.getResources().obtainTypedArray(R.array.array_puzzle_model_add_background_icon);
        int artBackgroundIconSize = this.context.getResources().getIntArray(R.array.array_puzzle_model_add_background_icon).length;
        String[] artBackgrounds = this.context.getResources().getStringArray(R.array.array_puzzle_model_add_background_text);
        ArrayList<BackgroundKey> arrayList = new ArrayList<>();
        for (int index = 0; index < artBackgroundIconSize; index++)
            arrayList.add(new BackgroundKey(artBackground.getResourceId(index, R.mipmap.ic_background_blur), artBackgrounds[index]));
        artBackground.recycle();

        // default background: from the attributes, else plain white
        if (!TextUtils.isEmpty(defaultBackgroundGroup)) {
            binding.backgroundLayout.selectedName = defaultBackgroundGroup;
            binding.backgroundLayout.patternName = defaultBackgroundItem;
        } else {
            binding.backgroundLayout.selectedName = getResources().getString(R.string.add_background_white);
            binding.backgroundLayout.patternName = "";
        }

        // The default names are set on the panel before its data is supplied.
        binding.backgroundLayout.setBackgroundData(arrayList);
        binding.backgroundLayout.setSecondaryListListener(new ModelPanelVisibilityListener(this));
    }

    public void setTabSelectPosition(int index) {
        // getChildAt returns null for an index out of range, so a bad index or a non-TagView child
        // leaves the selection unchanged.
        View view = binding.tabLayout.getChildAt(index);
        if (view != null && view instanceof TagView) {
            binding.tabLayout.selectTag((TagView) view, index, true);
        }
    }

    /**
     * Inner class, so each holder is tied to one PuzzleModelLayout instance and exposes it as
     * owner.
     */
    public class OwnerHolder {
        public final PuzzleModelLayout owner = PuzzleModelLayout.this;
    }

    public interface PuzzleFreeListener {
        void onRatioUpdate(String ratio);
    }
}
