/*
 * Holds the typed view fields of a background layout and fills them from views handed to its
 * constructor. Subclasses find those views and implement the binding methods.
 */
package app.imageeditor.core.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.ColorSelectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public abstract class BackgroundLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ColorSelectCommonRecyclerViewLayout colorList;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageButton confirmButton;
    @NonNull
    public final RectCommonRecyclerViewLayout primaryList;
    @NonNull
    public final RectCommonRecyclerViewLayout secondaryList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it.
     */
    public BackgroundLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cl_title_container, ConstraintLayout cl_title_background_layout, ColorSelectCommonRecyclerViewLayout colorList, ImageButton closeButton, ImageButton confirmButton, RectCommonRecyclerViewLayout primaryList, RectCommonRecyclerViewLayout secondaryList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout takes the second ConstraintLayout argument; the first, cl_title_container, is
        // accepted but kept in no field.
        this.rootLayout = cl_title_background_layout;
        this.colorList = colorList;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
    }
}
