/*
 * Abstract binding base that stores six views from a subclass constructor, exposes each again
 * under a second name, and declares bindable slots for a SaveViewModel and a fragment reference.
 * The constructor leaves those slots null, and nothing here reads them or writes to the views.
 */
package app.databinding.imagesave;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.main.core.common.ui.image.save.SaveViewModel;

import com.dravorio.app.library.ui.image.save.ImageSaveFragment;
import com.dravorio.app.library.view.CircularProgressView;

public abstract class ColorMixingTask extends ViewDataBinding {
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @Bindable
  public SaveViewModel mSaveViewModel;

  @Bindable
  public ImageSaveFragment.FragmentRef mFragment;

  /** The same views under the names the save screen and its binding use. */
  @NonNull
  public final CircularProgressView progressBar;
  @NonNull
  public final AppCompatImageView target;
  @NonNull
  public final View backView;
  @NonNull
  public final TextView previewButton;
  @NonNull
  public final TextView selectButton;
  @NonNull
  public final TextView shareButton;

  /** The bound variables as the binding reads them (ids 15 and 2). */
  public SaveViewModel viewModel;
  public ImageSaveFragment.FragmentRef fragmentRef;

  /**
   * Three TextView parameters share a type, so their order alone decides which view each name
   * holds.
   */
  public ColorMixingTask(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressView progressView, AppCompatImageView imageView, View divider,
      TextView titleText, TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    // The aliases do not follow parameter order: selectButton copies titleText, previewButton
    // copies messageText, shareButton copies actionText, and backView is the divider view.
    this.progressBar = progressView;
    this.target = imageView;
    this.backView = divider;
    this.previewButton = messageText;
    this.selectButton = titleText;
    this.shareButton = actionText;
  }
}
