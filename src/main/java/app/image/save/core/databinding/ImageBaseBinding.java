/*
 * Abstract binding for a simple image page with a title, an empty-state text and bindable title,
 * text, fragment holder, loading and empty values. Only setTitle has a body here. It stores the
 * title and passes it to the abstract setText, so a concrete subclass decides how text, loading
 * and empty states reach the views.
 */
package app.image.save.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.image.ImageFragment;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView emptyView;
    /** The same two views under the names the binding uses. */
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView text;
    @Bindable
    public String mText;

    @Bindable
    public String mTitle;
    @Bindable
    public ImageFragment.FragmentHolder mFragmentHolder;
    @Bindable
    public boolean mLoading;
    @Bindable
    public boolean mEmpty;

    public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView doneButton, TextView titleView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.emptyView = emptyView;
        // These are aliases, not copies. Setting a tag or text through emptyText or emptyView
        // changes the same TextView, and text and titleView do the same.
        this.emptyText = emptyView;
        this.text = titleView;
    }

    /** The title is the text line of the empty view. */
    public void setTitle(@Nullable String Title) {
        // mTitle must be stored before setText runs, because setText is the subclass hook that
        // renders it; a subclass reading mTitle there sees the new value.
        this.mTitle = Title;
        setText(Title);
    }

    public abstract void setText(@Nullable String Text);

    public abstract void setFragmentHolder(@Nullable ImageFragment.FragmentHolder FragmentHolder);

    public abstract void setLoading(boolean Loading);

    public abstract void setEmpty(boolean Empty);
}
