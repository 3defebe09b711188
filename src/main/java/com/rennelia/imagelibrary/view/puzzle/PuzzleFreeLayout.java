/*
 * Builds the free-puzzle panel, taking an optional default background group and item from the
 * view's XML attributes. It inflates the layout and wires the close and done buttons to hide-panel
 * click listeners. It fills the ratio list and the background list from paired icon and title
 * resource arrays, and sets up a progress bar with a text label and a tab strip. The listener
 * interface declares no methods; setPuzzleFreeListener only wraps it in a BackgroundSelectAdapter
 * for the background layout.
 */
package com.rennelia.imagelibrary.view.puzzle;

import app.background.editor.model.BackgroundKey;
import app.image.editor.binding.BackgroundEditorBindingBase;
import app.puzzle.ui.view.background.BackgroundSelectAdapter;
import app.puzzle.ui.view.background.BackgroundTagAdapter;
import app.puzzle.ui.view.background.HidePanelClickListener;
import app.puzzle.ui.view.background.PanelVisibilityListener;
import app.puzzle.ui.view.background.PuzzleProgressListener;
import app.puzzle.ui.view.listener.RatioChangeListener;
import app.puzzle.ui.view.background.TabSelectListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PuzzleFreeLayout extends FrameLayout {
    /**
     * Passed to the tab adapter as its starting value.
     */
    public static final int DEFAULT_VALUE = 0;

    public Context context;
    public BackgroundEditorBindingBase binding;
    /**
     * defaultBackgroundGroup and defaultBackgroundItem come from the PuzzleDefaultBackground
     * attributes; each is null when its attribute is absent.
     */
    public String defaultBackgroundGroup;
    public String defaultBackgroundItem;
    public ArrayList<BackgroundKey> ratioItems;
    public List<String> tabTitles;
    public PuzzleFreeListener puzzleFreeListener;
    /**
     * The interface declares no methods and serves as the type handed to BackgroundSelectAdapter.
     */
    public interface PuzzleFreeListener{

    }

    public PuzzleFreeLayout(@NonNull Context context) {
        this(context, null);
    }

    public PuzzleFreeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleFreeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is 0, so only the XML attributes, the defStyleAttr theme attribute and the
        // theme itself supply values. When this layout is built from code, attrs is null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PuzzleDefaultBackground, defStyleAttr, 0);
        defaultBackgroundGroup = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundGroup);
        defaultBackgroundItem = typedArray.getString(R.styleable.PuzzleDefaultBackground_puzzleBackgroundItem);
        // Recycled as soon as both strings have been read, before anything is inflated.
        typedArray.recycle();
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_puzzle_free, this, true);
        binding.closeButton.setOnClickListener(new HidePanelClickListener(this));
        // The done button uses a class with the same simple name from a different package than the
        // close button's listener; both receive this layout.
        binding.doneButton.setOnClickListener(new app.puzzle.ui.view.listener.HidePanelClickListener(this));
        TypedArray typedArray2 = this.context.getResources().obtainTypedArray(R.array.array_puzzle_free_ratio_icon);
        // The loop runs over the icon array's length and indexes names with the same i. The title
        // array therefore needs at least as many entries as the icon array, or an
        // ArrayIndexOutOfBoundsException is thrown.
        int[] ids = this.context.getResources().getIntArray(R.array.array_puzzle_free_ratio_icon);
        String[] names = this.context.getResources().getStringArray(R.array.array_puzzle_free_ratio_title);
        ratioItems = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            BackgroundKey backgroundKey = new BackgroundKey(typedArray2.getResourceId(i, R.mipmap.ic_crop_free_normal), names[i]);
            ratioItems.add(backgroundKey);
        }
        typedArray2.recycle();
        binding.ratioList.setData(ratioItems);
        // The data is set on the ratio list first, then the selection listener is attached.
        binding.ratioList.setmSelectedLinstener(new RatioChangeListener(this));
        TypedArray typedArray3 = this.context.getResources().obtainTypedArray(R.array.array_add_background_icon);
        int[] ids3 = this.context.getResources().getIntArray(R.array.array_add_background_icon);
        String[] names3 = this.context.getResources().getStringArray(R.array.array_add_background_text);
        ArrayList<BackgroundKey> backgroundKeys = new ArrayList<>();
        // The same length rule applies here: background titles must have at least as many entries
        // as background icons. A missing icon resource falls back to the blur icon.
        for (int i = 0; i < ids3.length; i++) {
            BackgroundKey backgroundKey = new BackgroundKey(typedArray3.getResourceId(i, R.mipmap.ic_background_blur), names3[i]);
            backgroundKeys.add(backgroundKey);
        }
        typedArray3.recycle();
        // Only the group attribute decides the branch. If a group is given without an item,
        // patternName is set to null. Without a group, a fixed group name and pattern name are
        // used.
        if (!TextUtils.isEmpty(defaultBackgroundGroup)) {
            binding.backgroundLayout.selectedName = defaultBackgroundGroup;
            binding.backgroundLayout.patternName = defaultBackgroundItem;
        } else {
            binding.backgroundLayout.selectedName = "材质";
            binding.backgroundLayout.patternName = "pattern_h1_02";
        }
        // selectedName and patternName are assigned before setBackgroundData is called.
        binding.backgroundLayout.setBackgroundData(backgroundKeys);
        binding.backgroundLayout.setSecondaryListListener(new PanelVisibilityListener(this));
        binding.progressBar.setOnProgressChangedListener(new PuzzleProgressListener(this));
        // Only the starting value of the bar is written to the label here.
        binding.progressText.setText(String.valueOf(binding.progressBar.getProgress()));
        // Arrays.asList gives a fixed-size list backed by the string array; adding to or removing
        // from tabTitles throws UnsupportedOperationException.
        tabTitles = Arrays.asList(this.context.getResources().getStringArray(R.array.array_puzzle_free_tab));
        binding.tabList.setAdapter(new BackgroundTagAdapter(this, tabTitles, DEFAULT_VALUE));
        binding.tabList.setOnCheckChangeListener(new TabSelectListener(this));
    }

    public PuzzleFreeListener getPuzzleFreeListener(){
        return puzzleFreeListener;
    }

    /**
     * Each call wraps the listener in a new BackgroundSelectAdapter, and a null listener is
     * wrapped as given. The binding always exists after the constructor, so this setter never
     * finds it unset.
     */
    public void setPuzzleFreeListener(PuzzleFreeListener listener){
        this.puzzleFreeListener = listener;
        binding.backgroundLayout.setBackgroundSelectUpdateListener(new BackgroundSelectAdapter(puzzleFreeListener));
    }
}
