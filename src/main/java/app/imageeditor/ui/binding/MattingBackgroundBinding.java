/*
 * Abstract binding that keeps five views of a background screen: the CommonBackgroundLayout, the
 * fill image, the back and confirm buttons and the content layout, each set once by the
 * constructor.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.FillImageView;

public abstract class MattingBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackgroundLayout backgroundLayout;

  @NonNull
  public final FillImageView fillImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Parameters map by position: backButton takes the ImageButton passed as closeButton, and each
   * other kept field takes the parameter of its own name.
   */
  public MattingBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBackgroundLayout backgroundLayout, ConstraintLayout bottomLayout, FillImageView fillImage,
      ImageButton closeButton, ImageButton yesButton, ImageView baseImage, ImageView inputImage,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.fillImage = fillImage;
    this.backButton = closeButton;
    this.yesButton = yesButton;
    this.contentLayout = contentLayout;
  }
}
