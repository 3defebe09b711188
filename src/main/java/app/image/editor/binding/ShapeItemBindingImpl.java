/*
 * Binds one background list item: a shapeable image and a title from a BackgroundKey, and a stroke
 * and selected state from a selected flag. setBackground and setSelected store their value, set
 * their own dirty bit and request a rebind, and setVariable routes variable ids 5 and 10 to them.
 * executeBindings takes and clears the bits under a lock. It reloads the image and title only when
 * the background or full-refresh bit is set, and restyles the stroke only when the selected or
 * full-refresh bit is set.
 */
package app.image.editor.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import com.bumptech.glide.Glide;
import app.background.editor.model.BackgroundKey;

public class ShapeItemBindingImpl extends AddBackgroundItemSelectListener {
    /**
     * Bits: 1 means selected changed, 2 background changed, 4 full refresh from invalidateAll; it
     * starts at -1 until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1L;

    public ShapeItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots with no id table: slot 0 is cast to the outer ConstraintLayout, slot 1 to
        // the image and slot 2 to the title.
        this(component, root, ViewDataBinding.mapBindings(component, root,
                3, null, null));
    }

    private ShapeItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBackground(@Nullable BackgroundKey background) {
        this.background = background;
        synchronized (this) {
            // ORing keeps any selected bit that is still pending, so one rebind serves both
            // changes.
            dirtyFlags |= 2L;
        }
        // Announces property id 5, the same id setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and requests its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected = this.selected;
        BackgroundKey background = this.background;
        String title = null;
        String imagePath = null;
        int imageResId = 0;
        // 5 is bits 1 and 4, and 6 is bits 2 and 4; invalidateAll's 4 enables both blocks, while
        // setSelected alone (1) gives all = 1 and back = 0, so only the stroke changes.
        long all = dirtyFlags & 5L;
        long back = dirtyFlags & 6L;
        // With a null background the defaults stay (resource 0, no path, null title), which blanks
        // the image and the text.
        if (back != 0L && background != null) {
            imagePath = background.folder;
            title = background.name;
            imageResId = background.id;
        }
        if (back != 0L) {
            ImageView imageView = this.imageView;
            // Cancels any earlier Glide request on this view so its result cannot replace the
            // image set below.
            Glide.with(imageView.getContext()).clear(imageView);
            // A nonempty folder path then replaces this resource image through Glide; resource 0
            // leaves the view empty.
            imageView.setImageResource(imageResId);
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(imageView.getContext()).load(imagePath).into(imageView);
            }
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (all != 0) {
            ShapeableImageView imageView = this.imageView;
            if (selected) {
                // Converts 2 dp to pixels with rounding: density 2.75 gives 5.5 + 0.5 = 6.0, so 6
                // px; density 3 gives 6.5, truncated to 6.
                imageView.setStrokeWidth((int) (imageView.getContext().getResources()
                        .getDisplayMetrics().density * 2 + 0.5f));
            } else {
                imageView.setStrokeWidth(0);
            }
            // The title's selected state follows the same flag as the stroke.
            this.titleView.setSelected(selected);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, which both masks in executeBindings include.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (10 == variableId) {
            // Unboxing the cast Boolean throws NullPointerException on a null value.
            setSelected((Boolean) variable);
            variableSet = true;
        } else if (5 == variableId) {
            setBackground((BackgroundKey) variable);
            variableSet = true;
        }
        // Returns false for any other id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
}
