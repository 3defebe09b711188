package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

/**
 * Base binding for the text style panel. It holds the switch image, the colour list, the alpha
 * seek bar and one title view.
 */
public abstract class TextStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;

  @NonNull
  public final TextView titleText;

  /**
   * Four arguments are TextViews, so their order must match what TextStyleBindingImpl passes:
   * slots 5, 3, 6, 1.
   */
  public TextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView switchImage,
      RecyclerView colorList, BubbleSeekBar alphaSeekBar, TextView alphaProgressText, TextView strokeTitleText,
      TextView alphaTitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchImage = switchImage;
    this.colorList = colorList;
    this.alphaSeekBar = alphaSeekBar;
    this.titleText = alphaProgressText;
  }
}
