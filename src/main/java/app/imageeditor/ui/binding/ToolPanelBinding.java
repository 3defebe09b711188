/*
 * Declares a tool panel binding that keeps final references to the panel's views, such as its
 * buttons, image views and list layouts, so subclasses and callers can reach them directly. It has
 * no bindable variables and no abstract setters.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class ToolPanelBinding extends ViewDataBinding {
    @NonNull
    public final CommonBackgroundLayout backgroundLayout;
    @NonNull
    public final FillImageView fillImageView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RatioCommonRecyclerViewLayout ratioLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TagFlexboxLayout tagLayout;

    public ToolPanelBinding(Object bindingComponent, View root, int localFieldCount,
                               CommonBackgroundLayout backgroundLayout, ConstraintLayout rootLayout,
                               FillImageView fillImageView, ImageButton closeButton, ImageButton confirmButton,
                               ImageView imageView, RatioCommonRecyclerViewLayout ratioLayout, RelativeLayout contentLayout, TagFlexboxLayout tagLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.fillImageView = fillImageView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.imageView = imageView;
        this.ratioLayout = ratioLayout;
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
    }
}
