/*
 * Abstract data-binding base holding a single Material toolbar. ToolbarItemBinding below fills it
 * from slot 0 of a one-slot bindings array and passes the other arguments to ViewDataBinding.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.appbar.MaterialToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
