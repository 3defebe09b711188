/*
 * Abstract binding for a text bar layout that only keeps its single TextView after passing the
 * component, root and field count to ViewDataBinding.
 */
package app.image.save.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public TextBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
