/*
 * Abstract binding that keeps the crop view, the close and confirm buttons and the ratio list of a
 * crop screen; unlike CropBaseBinding, its crop view is the cropper library's CropImageView.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final RecyclerView ratioList;

  /**
   * Field and parameter names differ: cropView is taken from imageView and ratioList from
   * recyclerView.
   */
  public CropBinding(Object _bindingComponent, View _root, int _localFieldCount, CropImageView imageView,
      ConstraintLayout cropLayout, ImageButton closeButton, ImageButton yesButton, RecyclerView recyclerView,
      TextView titleText) {
    // The base constructor runs before any field here is assigned, so nothing it calls can read
    // these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = imageView;
    this.closeButton = closeButton;
    this.yesButton = yesButton;
    this.ratioList = recyclerView;
  }
}
