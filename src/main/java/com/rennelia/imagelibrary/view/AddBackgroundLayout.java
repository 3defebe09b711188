/*
 * Builds a panel that shows an input image and offers a background list, tab tags and an
 * aspect-ratio list for it. The constructor inflates the layout and hands this view to the
 * listeners of the buttons, tags, background list and ratio list. It then fills both lists from
 * parallel resource arrays. Those listeners work through the public fields, so the fields are the
 * shared state: selectedBackground holds the current choice, starting as blur with a ratio from a
 * string resource. setInputBitmap stores a mutable copy of the image and posts a size update,
 * while scheduleLayout posts a preview task.
 */
package com.rennelia.imagelibrary.view;

import app.background.editor.model.AddBackgroundBean;
import app.background.editor.model.BackgroundKey;
import app.imageeditor.ui.binding.ToolPanelBinding;
import app.ui.listeners.AddBackgroundClickListener;
import app.ui.listeners.AddBackgroundCloseClickListener;
import app.ui.listeners.AddBackgroundItemSelectListener;
import app.ui.listeners.AddBackgroundTagListener;
import app.ui.listeners.BackgroundSelectUpdateListener;
import app.ui.listeners.BackgroundSizeUpdater;
import app.ui.editor.listeners.BackgroundVisibilityListener;
import app.ui.listeners.BackgroundPreviewTask;
import app.ui.listeners.LoadingDialog;
import app.ui.editor.listeners.TextTagAdapter;
import app.common.helper.util.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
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

public class AddBackgroundLayout extends FrameLayout {

    public CommonBackgroundLayout.CloseListener backgroundCallback;
    public Context context;
    public ToolPanelBinding binding;
    public List<String> tabTitles;
    public int tagCount;
    public int ratioCount;
    /**
     * Mutable ARGB_8888 copy made by setInputBitmap; the caller's bitmap itself is not stored.
     */
    public Bitmap inputBitmap;
    /**
     * Kept as a field, unlike the background items, so the ratio entries stay reachable after
     * construction.
     */
    public ArrayList<BackgroundKey> ratioItems;
    public AddBackgroundListener addBackgroundListener;
    public LoadingDialog pickerTitle;
    /**
     * The current choice; it is created first in the constructor, so it exists before any listener
     * is attached.
     */
    public AddBackgroundBean selectedBackground;

    public AddBackgroundLayout(@NonNull Context context) {
        this(context, null);
    }

    public interface Callback {
    }

    public interface AddBackgroundListener {
        /** The image on its new background is the new image. */
        void onResultBitmap(Bitmap bitmap);

        /** The panel was closed without a result. */
        void closePanel();
    }


    public final void scheduleLayout() {
        // Posting runs the preview task later on the UI thread rather than inside the caller.
        binding.contentLayout.post(new BackgroundPreviewTask(this));
    }

    public void setInputBitmap(Bitmap bitmap) {
        // copy with isMutable true gives a bitmap that can be changed; a null argument throws here
        // before any field changes.
        inputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        binding.imageView.setImageBitmap(inputBitmap);
        // Posted so the size update runs after the image view has taken the new bitmap, not during
        // this call.
        binding.imageView.post(new BackgroundSizeUpdater(this));
    }

    public void setmAddBackgroundListener(AddBackgroundListener mAddBackgroundListener) {
        this.addBackgroundListener = mAddBackgroundListener;
    }

    public AddBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddBackgroundLayout(@NonNull Context context, @Nullable AttributeSet attrs, int def) {
        super(context, attrs, def);
        selectedBackground = new AddBackgroundBean();
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot true makes this FrameLayout the parent of the inflated views; every later
        // step reads views from binding, so this must come first.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_add_background, this, true);
        binding.confirmButton.setOnClickListener(new AddBackgroundClickListener(this));
        binding.closeButton.setOnClickListener(new AddBackgroundCloseClickListener(this));

        AppUtils.initContext(context);


        // Arrays.asList gives a fixed-size list backed by the resource array.
        tabTitles = Arrays.asList(context.getResources().getStringArray(R.array.array_add_background_tab));
        TextTagAdapter adapter = new TextTagAdapter(this, tabTitles, new Integer[]{0});
        binding.tagLayout.setAdapter(adapter);
        binding.tagLayout.setOnCheckChangeListener(new AddBackgroundTagListener(this));


        // The icon array is read twice: as a TypedArray for resource ids, and as an int array only
        // for its length, which sets the loop count.
        TypedArray resIds = context.getResources().obtainTypedArray(R.array.array_add_background_icon);
        int[] index = context.getResources().getIntArray(R.array.array_add_background_icon);
        String[] titles = context.getResources().getStringArray(R.array.array_add_background_text);
        ArrayList<BackgroundKey> items = new ArrayList<>();
        // titles must have at least as many entries as the icon array, or titles[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < index.length; i++) {
            // An entry that is not a resource falls back to the blur icon.
            int id = resIds.getResourceId(i, R.mipmap.ic_background_blur);
            String title = titles[i];
            BackgroundKey item = new BackgroundKey(id, title);
            items.add(item);
        }
        // A TypedArray must be recycled once read, so no getResourceId call may follow this line.
        resIds.recycle();
        // The selected name and pattern name are assigned before setBackgroundData hands over the
        // list.
        binding.backgroundLayout.selectedName = "\u6a21\u7cca\u80cc\u666f";
        binding.backgroundLayout.patternName = "";
        binding.backgroundLayout.setBackgroundData(items);
        binding.backgroundLayout.setSecondaryListListener(new BackgroundVisibilityListener(this));
        binding.backgroundLayout.setBackgroundSelectUpdateListener(new BackgroundSelectUpdateListener(this));


        // Same pattern as the background list, with the crop-free icon as the fallback id and
        // titles from their own array.
        TypedArray ratioResId = context.getResources().obtainTypedArray(R.array.array_background_ratio_icon);
        int[] ratioIndex = context.getResources().getIntArray(R.array.array_background_ratio_icon);
        String[] ratioTitles = context.getResources().getStringArray(R.array.array_background_ratio_title);
        ratioItems = new ArrayList<>();
        for (int i = 0; i < ratioIndex.length; i++) {
            int id = ratioResId.getResourceId(i, R.mipmap.ic_crop_free_normal);
            String title = ratioTitles[i];
            BackgroundKey item = new BackgroundKey(id, title);
            ratioItems.add(item);
        }
        ratioResId.recycle();

        binding.ratioLayout.setData(ratioItems);
        binding.ratioLayout.setmSelectedLinstener(new AddBackgroundItemSelectListener(this));
        // The default choice is set after the lists are wired: type blur, with the ratio text
        // taken from a string resource.
        selectedBackground.selectType = "blur";
        selectedBackground.ratio = context.getResources().getString(R.string.edit_crop_1_1);
        // Index 1 is the second entry of ratioItems; the ratio string above is set directly and is
        // not read from that entry.
        binding.ratioLayout.setSelectedPosition(1);
    }

}
