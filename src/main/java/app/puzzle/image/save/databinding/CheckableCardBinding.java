/*
 * Abstract data-binding base for a card layout. Its constructor passes the binding component, root
 * and local-field count to ViewDataBinding, then stores the CardView as the one view field the
 * binding exposes.
 */
package app.puzzle.image.save.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    public CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkbox
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
