/*
 * Abstract data-binding base for a linear layout with one text view; its constructor only forwards
 * the binding component, root and field count to ViewDataBinding.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.LinearLayout rootLayout
    , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
