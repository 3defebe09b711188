/*
 * Hands every view to EditFragmentBinding's constructor unchanged, then stores some of them again
 * under works-screen names, so each alias and its base field point to the same view object. The
 * two bound variables are plain fields that this class neither sets nor observes.
 */
package app.core.ui.main.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.image.ImageFragment;
import com.github.ybq.android.spinkit.SpinKitView;

import app.image.save.core.databinding.EditFragmentBinding;
import app.image.save.core.databinding.ToolbarBaseBinding;
import app.ui.media.gallery.page.image.ImageViewModel;

/**
 * Base of the works screen binding (image_fragment): the views of {@link EditFragmentBinding}
 * under the names the screen and its binding use, and the two bound variables.
 */
public abstract class GeneratedImageBindingBase extends EditFragmentBinding {
    /** The select-mode bar at the bottom: count, select all and the delete/share menu. */
    @NonNull
    public final ConstraintLayout bottomBar;
    /**
     * The view the base receives as titleText.
     */
    @NonNull
    public final TextView countText;
    /**
     * The base's backButton.
     */
    @NonNull
    public final ImageButton editButton;
    /**
     * The base's doneButton.
     */
    @NonNull
    public final ImageButton selectAllButton;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ImageButton deleteButton;
    /**
     * The same SpinKitView object the base constructor receives.
     */
    @NonNull
    public final SpinKitView spinKit;

    /**
     * Left null here; no setter in this class assigns them or notifies anyone.
     */
    public ImageViewModel viewModel;
    public ImageFragment.FragmentHolder fragmentHolder;

    /**
     * Creates no views of its own: super runs first with the arguments in order, then the aliases
     * are copied from those same arguments.
     */
    public GeneratedImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageButton backButton, ImageButton doneButton, ImageButton moreButton, RecyclerView recyclerView, SpinKitView spinKit, RelativeLayout contentLayout, ToolbarBaseBinding toolbarBinding, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount, rootLayout, backButton, doneButton, moreButton, recyclerView, spinKit, contentLayout, toolbarBinding, titleText);
        this.bottomBar = rootLayout;
        this.countText = titleText;
        this.editButton = backButton;
        this.selectAllButton = doneButton;
        this.menuButton = moreButton;
        this.deleteButton = moreButton;
        this.spinKit = spinKit;
    }
}
