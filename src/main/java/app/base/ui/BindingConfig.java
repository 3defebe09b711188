/*
 * Holds what a data-binding screen needs: a layout id, the binding variable id for its ViewModel,
 * the ViewModel itself, and extra pairs of variable id and value.
 */
package app.base.ui;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

public class BindingConfig {

    /**
     * 布局
     */
    public final int layoutId;

    /**
     * ViewModel的variable
     */
    public final int variableId;

    /**
     * ViewModel
     */
    public final ViewModel viewModel;

    /**
     * 其他参数
     */
    public SparseArray<Object> values = new SparseArray<>();

    /**
     * The Integer parameters are unboxed into int fields, so passing null throws
     * NullPointerException.
     */
    public BindingConfig(@NonNull Integer layoutId, @NonNull Integer variableId, @NonNull ViewModel viewModel) {

        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
    }

    public BindingConfig addExtra(@NonNull Integer bindingVariable, @NonNull Object value) {

        // The first value added for a variable id is kept and later ones for the same id are
        // ignored; returning this allows calls to be chained.
        if (values.get(bindingVariable) == null) {
            values.put(bindingVariable, value);
        }
        return this;
    }
}
