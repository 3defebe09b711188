/*
 * Base for bindings whose layout exposes one ImageView and a bindable BackgroundCategory, with
 * setBackgroundCategory left to subclasses. tabView and setCategory are second names for imageView
 * and setBackgroundCategory, so callers using either name reach the same view and the same rebind
 * path.
 */
package app.imageeditor.ui.binding;

import app.background.editor.model.BackgroundCategory;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutModelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @Bindable
    public BackgroundCategory mBackgroundCategory;

    public LayoutModelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        // Both fields hold the same ImageView reference.
        this.tabView = imageView;
    }

    public abstract void setBackgroundCategory(@Nullable BackgroundCategory backgroundCategory);

    /** The sticker tab's name for imageView (StickerFragment.StickerTabAdapter). */
    @NonNull
    public final ImageView tabView;

    /** The sticker tab's name for setBackgroundCategory. */
    public void setCategory(@Nullable BackgroundCategory category) {
        setBackgroundCategory(category);
    }
}
