package app.image.save.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravorio.app.library.ui.image.ImageFragment;

/**
 * Base for the image screen binding. The four bindable fields are written only through the
 * abstract setters. The two booleans start as false, and the title and holder start as null.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView emptyView;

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
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setFragmentHolder(@Nullable ImageFragment.FragmentHolder FragmentHolder);

    public abstract void setLoading(boolean Loading);

    public abstract void setEmpty(boolean Empty);
}
