package app.imageeditor.core.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.SolidColorView;

/**
 * Base of a colour swatch binding (SolidColorBinding): an image view shown while visible, and a
 * SolidColorView filled with one colour or a gradient of the colours at the given orientation.
 */
public abstract class SolidColorBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SolidColorView solidColorView;
    @Bindable
    public Boolean mVisible;
    @Bindable
    public Boolean mShowStroke;
    @Bindable
    public int mOrientation;
    @Bindable
    public int[] mColors;

    public SolidColorBindingBase(Object bindingComponent, View root, int localFieldCount,
                                 ImageView imageView, SolidColorView solidColorView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.solidColorView = solidColorView;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setShowStroke(@Nullable Boolean showStroke);

    public abstract void setOrientation(int orientation);

    public abstract void setColors(@Nullable int[] colors);
}
