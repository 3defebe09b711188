/*
 * Abstract data-binding base with no view fields that carries two bindable variables, a
 * RecyclerView adapter and a state object; its constructor only forwards to ViewDataBinding.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBinding extends ViewDataBinding {

    // variables
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;
    @Bindable
    public app.main.puzzle.core.ui.set.SetViewModel mState;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
