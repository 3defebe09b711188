/*
 * Abstract binding that keeps five views of a crop screen: the CropLayout, the back and confirm
 * buttons, a preview image and the ratio list, each set once by the constructor.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.CropLayout;

public abstract class CropBaseBinding extends ViewDataBinding {
  @NonNull
  public final CropLayout cropView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * imageView is filled from the cropImage parameter, so the caller passes the preview view in
   * that position.
   */
  public CropBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CropLayout cropLayout,
      ConstraintLayout rootLayout, ImageButton backButton, ImageButton yesButton, ImageView cropImage,
      RecyclerView ratioList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first view after the local field count is the CropLayout; closeButton takes backButton,
    // confirmButton takes yesButton and recyclerView takes ratioList.
    this.cropView = cropLayout;
    this.closeButton = backButton;
    this.confirmButton = yesButton;
    this.imageView = cropImage;
    this.recyclerView = ratioList;
  }
}
