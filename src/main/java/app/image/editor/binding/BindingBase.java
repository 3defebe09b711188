/*
 * Gives a layout whose bound view is a single RecyclerView a typed recyclerView field, set once by
 * the constructor after it passes the component, root and field count to ViewDataBinding.
 */
package app.image.editor.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindingBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public BindingBase(Object component, View root, int localFieldCount, RecyclerView rv) {
        super(component, root, localFieldCount);
        recyclerView = rv;
    }
}
