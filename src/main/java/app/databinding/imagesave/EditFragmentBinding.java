package app.databinding.imagesave;

import app.main.EditorSubclass.BackgroundViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravorio.app.library.ui.edit.EditFragment;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;

/**
 * Abstract binding for the edit screen. Fifteen views are fixed in the constructor; three bindable
 * variables stay null until a subclass sets them.
 */
public abstract class EditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AddTextLayout addTextLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout middleFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StickerGroupLayout stickerGroupLayout;

  @NonNull
  public final StickerImageGroupLayout stickerImageGroupLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  @Bindable
  public BackgroundViewModel mBackgroundViewModel;

  @Bindable
  public EditFragment.FragmentRef mFragment;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * Views are assigned by position. Swapping two arguments of the same type, such as the three
   * FrameLayouts or the three ImageButtons, still compiles but binds the wrong view.
   */
  public EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddTextLayout addTextLayout, ConstraintLayout rootLayout, FrameLayout topFrame,
      FrameLayout middleFrame, FrameLayout bottomFrame, ImageButton closeButton,
      ImageButton confirmButton, ImageButton backButton, AppCompatImageView imageView,
      View dividerView, RecyclerView recyclerView, StickerGroupLayout stickerGroupLayout,
      StickerImageGroupLayout stickerImageGroupLayout, View bottomDivider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextLayout = addTextLayout;
    this.rootLayout = rootLayout;
    this.topFrame = topFrame;
    this.middleFrame = middleFrame;
    this.bottomFrame = bottomFrame;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.stickerGroupLayout = stickerGroupLayout;
    this.stickerImageGroupLayout = stickerImageGroupLayout;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }
}
