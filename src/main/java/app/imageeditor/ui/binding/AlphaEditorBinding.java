/*
 * Holds final references to the views of an editing panel with a seek bar, a value text, a list,
 * buttons and layouts, each set once in the constructor from the views passed in. Several fields
 * take a parameter of a different name, and the extra names in the second group point at views the
 * first group already holds, so two fields can reach one view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;

public abstract class AlphaEditorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;

  @NonNull
  public final TextView alphaText;

  // Other names the panel reads: the confirm button, the icon row, the bottom bar, the full-size
  // content layout that tool overlays go into, and the sticker group over the image.
  public final ImageButton addButton;
  public final RecyclerView bottomRecycler;
  public final ConstraintLayout bottomLayout;
  public final RelativeLayout contentLayout;
  public final RelativeLayout stickerGroup;

  /**
   * Fields come from parameters by position, not by name: rootLayout takes topLayout, imageView
   * takes closeImage, topLayout takes the RelativeLayout passed as imageView, contentLayout takes
   * leftLayout and stickerGroup takes rightLayout.
   */
  public AlphaEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout topLayout, ImageButton closeButton, ImageButton yesButton,
      ImageView closeImage, RelativeLayout leftLayout, RelativeLayout imageView, RelativeLayout rightLayout,
      RecyclerView recyclerView, BubbleSeekBar alphaSeekBar, TextView alphaText, TextView titleText,
      TextView alphaTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = topLayout;
    this.closeButton = closeButton;
    this.yesButton = yesButton;
    this.imageView = closeImage;
    this.topLayout = imageView;
    this.recyclerView = recyclerView;
    this.alphaSeekBar = alphaSeekBar;
    this.alphaText = alphaText;
    // addButton is the same ImageButton as yesButton, so a click listener set through one name
    // replaces the one set through the other.
    this.addButton = yesButton;
    this.bottomRecycler = recyclerView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = leftLayout;
    this.stickerGroup = rightLayout;
  }
}
