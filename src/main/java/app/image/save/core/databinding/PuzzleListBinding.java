/*
 * Abstract binding for a puzzle list screen that holds a select image, a recycler view and a
 * placeholder, plus bindable view model, adapter and fragment holder fields. The constructor keeps
 * three of the five views it receives. PuzzleListBindingImpl writes the bindable fields in
 * setVariable and reads them when binding and handling clicks.
 */
package app.image.save.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.home.ui.list.ImageListViewModel;
import com.dravorio.app.library.ui.MainFragment;

public abstract class PuzzleListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView selectImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View placeholder;
    /**
     * These fields are written by setVariable in PuzzleListBindingImpl under variable ids 15, 1
     * and 2.
     */
    @Bindable
    public ImageListViewModel mViewModel;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public MainFragment.FragmentHolder mFragmentHolder;

    /**
     * actionImage arrives here, but the Impl subclass stores it in its own field from the same
     * slot.
     */
    public PuzzleListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView selectImage, AppCompatImageView actionImage, ConstraintLayout emptyLayout, RecyclerView recyclerView, View placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectImage = selectImage;
        this.recyclerView = recyclerView;
        this.placeholder = placeholder;
    }
}
