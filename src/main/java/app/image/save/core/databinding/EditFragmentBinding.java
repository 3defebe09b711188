/*
 * Abstract data binding for an edit screen that exposes its views as final fields, including a
 * nested toolbar binding, plus two bindable variables: an image view model and a fragment holder.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding
 * and then keeps the views. No setters or binding logic appear here, so the subclass must write
 * the two variables and push them to the views.
 */
package app.image.save.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.media.gallery.page.image.ImageViewModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dravorio.app.library.ui.image.ImageFragment;

public abstract class EditFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton doneButton;
    @NonNull
    public final ImageButton moreButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ImageViewModel mViewModel;
    @Bindable
    public ImageFragment.FragmentHolder mFragmentHolder;

    public EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageButton backButton, ImageButton doneButton, ImageButton moreButton, RecyclerView recyclerView, SpinKitView spinKit, RelativeLayout contentLayout, ToolbarBaseBinding toolbarBinding, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
    }
}
