/*
 * Declares a data-binding base that holds one title TextView and two bindable variables, a
 * fragment holder and a dialog view model. The constructor passes the binding component, root and
 * local-field count to ViewDataBinding and stores the view.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AboutFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Bindable
    public com.dravorio.app.library.ui.about.AboutFragment.FragmentHolder mFragmentHolder;
    @Bindable
    public app.ui.media.gallery.page.dialog.DialogViewModel mDialogViewModel;

    public AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
