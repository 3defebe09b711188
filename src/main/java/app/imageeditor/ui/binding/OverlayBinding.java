/*
 * Abstract binding that keeps eight views of an overlay screen: two buttons, a plain image, the
 * OverView, a RectCommonRecyclerViewLayout list, two relative layouts and a RotateZoomImageView,
 * each set once by the constructor.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.OverView;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public abstract class OverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final OverView overlay;

  @NonNull
  public final RectCommonRecyclerViewLayout itemList;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout cropView;

  @NonNull
  public final RotateZoomImageView touchImage;

  /**
   * Fields map by position and take new names: closeButton from backButton, confirmButton from
   * yesButton, image from overlayImage, overlay from overlayView, itemList from rectList,
   * background from topLayout, cropView from the RelativeLayout passed as bottomLayout and
   * touchImage from rotateImage.
   */
  public OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
      ImageButton backButton, ImageButton yesButton, ImageView overlayImage, OverView overlayView,
      RectCommonRecyclerViewLayout rectList, RelativeLayout topLayout, RelativeLayout bottomLayout,
      RotateZoomImageView rotateImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = backButton;
    this.confirmButton = yesButton;
    this.image = overlayImage;
    this.overlay = overlayView;
    this.itemList = rectList;
    this.background = topLayout;
    this.cropView = bottomLayout;
    this.touchImage = rotateImage;
  }
}
