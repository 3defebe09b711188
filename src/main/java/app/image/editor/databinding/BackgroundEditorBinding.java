package app.image.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

/**
 * Binding of layout_effects_background (the effects background panel): the input photo, its
 * cut-out over a chosen background and effect layer, the background list and the two buttons.
 * The panel's listeners name the same views differently, so each view is held under all of them.
 */
public class BackgroundEditorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content_layout, 1);
        sViewsWithIds.put(R.id.v_effects_none, 2);
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.iv_input_image, 4);
        sViewsWithIds.put(R.id.rl_over_group, 5);
        sViewsWithIds.put(R.id.rziv_over_image, 6);
        sViewsWithIds.put(R.id.iv_effect_over, 7);
        sViewsWithIds.put(R.id.rcrvl_background_list, 8);
        sViewsWithIds.put(R.id.ib_editor_close, 9);
        sViewsWithIds.put(R.id.ib_editor_yes, 10);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    /** The content area, which the cut-out group is sized to. */
    public final RelativeLayout previewContainer;
    /** Shown when no background is chosen. */
    public final View placeholder;
    public final View loadingView;
    /** The chosen background image. */
    public final ImageView image;
    public final ImageView sourceImageView;
    /** The input photo, shown until its cut-out is ready. */
    public final ImageView effectImage;
    public final ImageView thumbImageView;
    public final View effectsPanel;
    /** The group with the cut-out and the effect layer: shown once a background is chosen. */
    public final RelativeLayout effectContainer;
    public final RelativeLayout frame;
    public final RelativeLayout container;
    public final View touchView;
    /** The cut-out, dragged, scaled and rotated by its own touch handling. */
    public final RotateZoomImageView previewView;
    public final RotateZoomImageView previewImage;
    public final RotateZoomImageView previewImageView;
    public final View.OnTouchListener touchListener;
    /** The effect layer drawn over the cut-out. */
    public final ImageView effectView;
    public final ImageView effectImageView;
    public final RectCommonRecyclerViewLayout backgroundList;
    public final ImageButton closeButton;
    public final ImageButton applyButton;

    public BackgroundEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private BackgroundEditorBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        rootLayout = (ConstraintLayout) views[0];
        previewContainer = (RelativeLayout) views[1];
        placeholder = (View) views[2];
        loadingView = placeholder;
        image = (ImageView) views[3];
        sourceImageView = image;
        effectImage = (ImageView) views[4];
        thumbImageView = effectImage;
        effectsPanel = effectImage;
        effectContainer = (RelativeLayout) views[5];
        frame = effectContainer;
        container = effectContainer;
        touchView = (View) views[6];
        previewView = (RotateZoomImageView) views[6];
        previewImage = previewView;
        previewImageView = previewView;
        touchListener = previewView;
        effectView = (ImageView) views[7];
        effectImageView = effectView;
        backgroundList = (RectCommonRecyclerViewLayout) views[8];
        closeButton = (ImageButton) views[9];
        applyButton = (ImageButton) views[10];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
