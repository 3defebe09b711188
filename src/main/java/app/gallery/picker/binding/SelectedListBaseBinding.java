/*
 * Base for the selected-list screen binding. It keeps the views that subclass code and callers
 * reach, plus two bindable variables. SelectedListBinding uses mBackHandler's auto LiveData to
 * toggle the toolbar and mOuterRef's fragment to handle clicks.
 */
package app.gallery.picker.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.selector.ui.FolderViewModel;
import app.base.ui.selector.picker.BaseFragment;

public abstract class SelectedListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    /**
     * Set through setVariable id 15; its auto LiveData drives the toolbar flag.
     */
    @Bindable
    public FolderViewModel mBackHandler;
    /**
     * Set through setVariable id 2 and read only when a click arrives.
     */
    @Bindable
    public BaseFragment.OuterRef mOuterRef;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final RecyclerView gallery;
    @NonNull
    public final View popAnchor;
    @NonNull
    public final RecyclerView selectedList;
    @NonNull
    public final LinearLayout folderSelector;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView folderNameText;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final TextView selectedCountText;
    @NonNull
    public final View viewTop;

    public SelectedListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mainLayout, RecyclerView gallery, ImageButton backButton, ImageView deleteTagIcon, ImageView emptyIcon, View popAnchor, RecyclerView selectedList, LinearLayout folderSelector, View statusBarView, TextView emptyText, TextView folderNameText, TextView saveText, TextView selectedCountText, View viewTop) {
        // The views arrive already cast from the subclass's mapped array, e.g. mainLayout from
        // slot 12 and folderSelector from slot 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.gallery = gallery;
        this.backButton = backButton;
        this.popAnchor = popAnchor;
        this.selectedList = selectedList;
        this.folderSelector = folderSelector;
        this.statusBarView = statusBarView;
        this.folderNameText = folderNameText;
        this.saveText = saveText;
        this.selectedCountText = selectedCountText;
        this.viewTop = viewTop;
    }
}
