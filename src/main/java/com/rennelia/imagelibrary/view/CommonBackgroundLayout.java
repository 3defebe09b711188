/*
 * Runs a panel for choosing an editor background, with a primary list of background entries plus
 * image categories from BackgroundRepository, a colour list and a secondary list. Clicks and
 * selections go to listener classes built with this layout, and each chosen state is reported as
 * an AddBackgroundBean through BackgroundSelectListener. setBackgroundData supplies the entries,
 * and once the repository's categories exist, restoreSelection appends them and re-selects the
 * saved choice named by selectedName and patternName. pendingState holds the restored choice and
 * is pushed again when a listener is attached, so a choice restored before
 * setBackgroundSelectUpdateListener still reaches the listener.
 */
package com.rennelia.imagelibrary.view;

import app.assetcache.BackgroundRepository;
import app.imageeditor.core.binding.BackgroundLayoutBinding;
import app.ui.editor.listeners.ApplyClickListener;
import app.ui.listeners.BackgroundLayoutTask;
import app.ui.editor.listeners.BackgroundOptionClickListener;
import app.ui.listeners.BackgroundItemSelectListener;
import app.ui.edit.listeners.FullImageSelectListener;
import app.ui.listeners.BackgroundItemClickListener;
import app.background.editor.model.AddBackgroundBean;
import app.background.editor.model.BackgroundCategory;
import app.background.editor.model.BackgroundKey;
import app.background.editor.model.ColorBean;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.rennelia.imagelibrary.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonBackgroundLayout extends FrameLayout {
    public interface BackgroundSelectListener {
        void onStateChanged(Object currentState);
    }

    public interface CloseListener {
        void onConfirm();

        void onClose();
    }

    public BackgroundLayoutBinding binding;
    public BackgroundSelectListener backgroundSelectUpdateListener;
    /**
     * Gradient presets; restoreSelection indexes this list with patternName when patternName
     * parses as an integer.
     */
    public ArrayList<ColorBean> shadeColors;
    public ArrayList<ColorBean> secondaryItems;

    /**
     * State object reused across dispatches: the constructor and restoreSelection overwrite its
     * fields in place, so a listener receives this same instance each time.
     */
    public AddBackgroundBean pendingState = new AddBackgroundBean();

    /**
     * Copy of the entries passed to setBackgroundData; restoreSelection appends one entry per
     * category to it.
     */
    public ArrayList<BackgroundKey> backgrounds;

    public HashMap<String, ArrayList<BackgroundKey>> backgroundsByCategory;

    public ArrayList<BackgroundCategory> categories;

    public Context context;

    /**
     * Position in the primary list chosen by the last restore; it is set only when
     * restoreSelection finds a match.
     */
    public int selectedIndex;

    /**
     * Saved selection keys: selectedName is matched against entry titles and category names, and
     * patternName against a shade index or a substring of an image path.
     */
    public String selectedName = "";

    public String patternName = "pattern_h1_02";

    public interface SecondaryListListener {
        void onShow();

        void onDismiss();
    }

    public SecondaryListListener secondaryListListener;

    public void setSecondaryListListener(SecondaryListListener l) {
        this.secondaryListListener = l;
    }

    public SecondaryListListener getSecondaryListListener() {
        return this.secondaryListListener;
    }

    public CommonBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_common_background, this, true);

        // Asks the shared repository to load backgrounds; setBackgroundData later reads the
        // repository's categories or queues a task until they exist.
        BackgroundRepository.InstanceHolder.INSTANCE.loadFullBackgrounds(this.context);

        shadeColors = ColorBean.getShades(this.context);
        secondaryItems = ColorBean.getOnlyColors(this.context);
        binding.closeButton.setOnClickListener(new BackgroundItemClickListener(this));

        binding.confirmButton.setOnClickListener(new ApplyClickListener(this));

        binding.colorList.setmSelectedLinstener(new BackgroundItemSelectListener(this));
        binding.secondaryList.setmSelectedLinstener(new FullImageSelectListener(this));
        // Field initialisers have already run here, so selectedName is still "" and the check is
        // true even though patternName has its default; the starting state is therefore blur.
        if (TextUtils.isEmpty(patternName) || TextUtils.isEmpty(selectedName)) {
            pendingState.selectType = "blur";
        }
    }

    public BackgroundSelectListener getBackgroundSelectUpdateListener() {
        return this.backgroundSelectUpdateListener;
    }

    public final void clearBackgrounds() {
        binding.colorList.setData(new ArrayList<>());
        binding.rootLayout.setVisibility(GONE);
        binding.colorList.setVisibility(GONE);

        binding.secondaryList.setVisibility(GONE);
        // The listener is optional; the lists are hidden either way.
        if (secondaryListListener != null) {
            secondaryListListener.onDismiss();
        }
    }

    // Marks the saved background as selected and dispatches the matching state.
    public final void restoreSelection() {
        // Stays -1 unless an entry title or a category name matches selectedName; a later title
        // match overwrites an earlier one.
        int index = -1;
        for (int i = 0; i < backgrounds.size(); i++) {
            BackgroundKey key = backgrounds.get(i);
            if (!TextUtils.isEmpty(selectedName) && selectedName.equals(key.title)) {
                // Titles are compared with localized strings, so the special entries are
                // recognised by their displayed text.
                if (context.getResources().getString(R.string.add_background_white).equals(key.title)) {
                    pendingState.selectType = "onlycolor";
                    pendingState.color = new int[]{0xFFFFFFFF};
                    dispatchState(pendingState);
                } else if (context.getResources().getString(R.string.matting_background_none).equals(key.title)) {
                    pendingState.selectType = "none";
                    dispatchState(pendingState);
                } else if (context.getResources().getString(R.string.add_background_shade).equals(key.title)) {
                    // patternName doubles as a shade index: "3" picks shadeColors.get(3) when at
                    // least four shades exist, while the default "pattern_h1_02" fails to parse,
                    // so nothing is dispatched even though the entry is still marked selected.
                    boolean isPattern = true;
                    try {
                        Integer.parseInt(patternName);
                    } catch (NumberFormatException nfe) {
                        isPattern = false;
                    }
                    if (isPattern) {
                        int item = Integer.parseInt(patternName);
                        if (shadeColors.size() > item) {
                            ColorBean bean = shadeColors.get(item);
                            pendingState.selectType = "shadecolor";
                            pendingState.color = bean.arrayColors;
                            pendingState.angle = bean.angle;
                            dispatchState(pendingState);
                        }
                    }
                }
                index = i;
            }
        }
        // Categories are appended after the plain entries, so a category's position is its order
        // plus the entry count; a category is chosen only when no entry title matched.
        for (BackgroundCategory category : categories) {
            backgrounds.add(new BackgroundKey(category.path, category.name));
            if (!TextUtils.isEmpty(selectedName) && !TextUtils.isEmpty(patternName) && index == -1 && selectedName.equals(category.name)) {
                index = backgrounds.size() - 1;
                // The first image path containing patternName becomes the fullImage state; if none
                // contains it, the category is selected without a dispatch.
                for (String img : category.items) {
                    if (img.contains(patternName)) {
                        pendingState.selectType = "fullImage";
                        pendingState.imagePath = img;
                        dispatchState(pendingState);
                        break;
                    }
                }
            }
        }
        // Rebinds the list with the appended categories before selecting, so the index refers to
        // the new data.
        binding.primaryList.setData(backgrounds);
        if (index != -1) {
            selectedIndex = index;
            binding.primaryList.setSelectedPosition(index);
        }
    }

    /**
     * Returns the first category named title, or null for an empty title or no match; categories
     * must already be set.
     */
    public final BackgroundCategory findCategory(String title) {
        for (BackgroundCategory category : categories) {
            if (!TextUtils.isEmpty(title) && title.equals(category.name)) {
                return category;
            }
        }
        return null;
    }

    public void setBackgroundData(ArrayList<BackgroundKey> items) {
        // Null input leaves the current data untouched.
        if (items == null)
            return;
        // Takes a fresh copy, so appending categories later does not change the caller's list.
        this.backgrounds = new ArrayList<>();
        this.backgrounds.addAll(items);
        binding.primaryList.setData(backgrounds);

        BackgroundRepository repository = BackgroundRepository.InstanceHolder.INSTANCE;
        categories = repository.categories;
        if (categories != null && !categories.isEmpty()) {
            restoreSelection();
        } else {
            // Categories are not loaded yet; restore once they arrive.
            repository.pendingCallbacks.add(new BackgroundLayoutTask(this));
        }
        binding.primaryList.setmSelectedLinstener(new BackgroundOptionClickListener(this));
    }

    public void setBackgroundSelectUpdateListener(BackgroundSelectListener backgroundSelectUpdateListener) {
        this.backgroundSelectUpdateListener = backgroundSelectUpdateListener;
        // Replays pendingState at once, so a listener attached after restoreSelection still gets
        // the restored choice, or blur from the constructor.
        dispatchState(pendingState);
    }

    public final void dispatchState(AddBackgroundBean state) {
        // Without a listener the call is dropped; pendingState keeps its value for the replay when
        // a listener is set.
        if (backgroundSelectUpdateListener != null && state != null) {
            backgroundSelectUpdateListener.onStateChanged(state);
        }
    }

    public final void dispatchSelection(ColorBean bean, String tag) {
        if (backgroundSelectUpdateListener != null && bean != null) {
            // Unlike dispatchState, this builds a new bean on each call and leaves pendingState
            // unchanged.
            AddBackgroundBean state = new AddBackgroundBean();
            state.color = bean.arrayColors;
            state.angle = bean.angle;
            state.selectType = tag;
            backgroundSelectUpdateListener.onStateChanged(state);
        }
    }

    public final void selectInList(ArrayList<ColorBean> items, String tag, int[] colors, int shadeId) {
        // Builds a probe bean for indexOf, so the selected position depends on ColorBean equality,
        // with colors and shadeId stored as angle; the tag is kept on the list view.
        ColorBean bean = new ColorBean();
        bean.arrayColors = colors;
        bean.angle = shadeId;
        binding.colorList.setData(items);
        binding.colorList.setSelectedPosition(items.indexOf(bean));
        binding.colorList.setTag(tag);
    }
}
