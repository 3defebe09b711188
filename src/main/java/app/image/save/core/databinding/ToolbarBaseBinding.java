/*
 * Abstract binding for a toolbar layout that keeps one MaterialToolbar. EditFragmentBinding holds
 * an instance of it as its toolbarBinding field.
 */
package app.image.save.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
