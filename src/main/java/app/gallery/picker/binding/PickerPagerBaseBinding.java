/*
 * Base for the picker pager binding. It holds the seven views shared with subclasses and the two
 * bindable variables that FolderPickerBinding reads in executeBindings and onClick.
 */
package app.gallery.picker.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.ui.preview.image.ImagePreviewFragment;
import app.base.ui.preview.image.PreviewViewModel;

import com.pridelor.libbase.view.HackyViewPager;

public abstract class PickerPagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final TextView selectText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final HackyViewPager viewPager;
    /**
     * Set through the subclass's setVariable under id 2 and read only at click time, so it may
     * stay null until a click arrives.
     */
    @Bindable
    public ImagePreviewFragment.ImageClickHandler mClickHandler;
    /**
     * Set under id 15. While it is null, the subclass binds a null title and a false flag.
     */
    @Bindable
    public PreviewViewModel mViewModel;

    public PickerPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageView imageIcon, TextView doneText, TextView selectText, TextView subtitleText, TextView titleText, HackyViewPager viewPager) {
        // _localFieldCount is the number of observable slots; FolderPickerBinding passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageIcon = imageIcon;
        this.doneText = doneText;
        this.selectText = selectText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
