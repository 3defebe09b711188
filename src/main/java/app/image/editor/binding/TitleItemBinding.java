/*
 * Holds the TextView of a title item and a bindable title string. The constructor stores the
 * TextView once, and setTitle is abstract, so each concrete binding decides how the title reaches
 * titleView.
 */
package app.image.editor.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {

    @Bindable
    public String title;

    @NonNull
    public final TextView titleView;

    public TitleItemBinding(Object component, View root, int localFieldCount, TextView textView) {
        super(component, root, localFieldCount);
        titleView = textView;
    }

    public abstract void setTitle(@Nullable String title);
}
