/*
 * Base binding for the background editor screen: close and confirm buttons, three stacked
 * RelativeLayouts (top, middle, bottom), two RotateZoomImageViews for top and bottom, several
 * plain images and a RectCommonRecyclerViewLayout of ratios. It only stores views a subclass
 * passes in; it holds no bindable state and does no binding work itself.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.RotateZoomImageView;

public abstract class BackgroundEditorBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RotateZoomImageView topRotateView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RotateZoomImageView bottomRotateView;

  @NonNull
  public final RectCommonRecyclerViewLayout ratioList;

  /**
   * Several parameters share a type (the ImageView arguments, the three RelativeLayouts, the two
   * RotateZoomImageViews). A caller that passes them in another order still compiles but puts the
   * wrong view in each field, so keep to this signature's order.
   */
  public BackgroundEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageButton closeButton, ImageButton confirmButton,
      ImageView leftImage, ImageView rightImage,
      AppCompatImageView iconImage, ImageView overlayImage, RectCommonRecyclerViewLayout ratioList,
      RelativeLayout topLayout, RelativeLayout middleLayout,
      RelativeLayout bottomLayout, RotateZoomImageView topRotateView,
      RotateZoomImageView bottomRotateView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);

    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.iconImage = iconImage;
    this.overlayImage = overlayImage;
    this.ratioList = ratioList;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.topRotateView = topRotateView;
    this.bottomRotateView = bottomRotateView;
  }
}
