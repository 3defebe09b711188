/*
 * Abstract binding base that stores fifteen views handed in by a subclass constructor and declares
 * three bindable slots: a BackgroundViewModel, a fragment reference and a RecyclerView adapter.
 * The constructor passes only the binding component, root and local field count to ViewDataBinding
 * and leaves those slots null. Nothing here reads the slots or writes to the views.
 */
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

public abstract class EditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AddTextLayout addTextLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final FrameLayout effectsContainer;

  @NonNull
  public final FrameLayout stickerLayer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton redoButton;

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

  /**
   * These bindable fields start null, and this class neither sets nor reads them.
   */
  @Bindable
  public BackgroundViewModel viewModel;

  @Bindable
  public EditFragment.FragmentRef fragmentRef;

  @Bindable
  public RecyclerView.Adapter adapter;

  /**
   * Views are matched by position: three FrameLayouts, three ImageButtons and two plain Views
   * share types, so swapping undoButton and redoButton, for example, still compiles yet stores
   * each under the other's name.
   */
  public EditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddTextLayout addTextLayout, ConstraintLayout mainLayout, FrameLayout panelContainer,
      FrameLayout effectsContainer, FrameLayout stickerLayer, ImageButton backButton,
      ImageButton undoButton, ImageButton redoButton, AppCompatImageView imageView,
      View dividerView, RecyclerView recyclerView, StickerGroupLayout stickerGroupLayout,
      StickerImageGroupLayout stickerImageGroupLayout, View bottomDivider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextLayout = addTextLayout;
    this.mainLayout = mainLayout;
    this.panelContainer = panelContainer;
    this.effectsContainer = effectsContainer;
    this.stickerLayer = stickerLayer;
    this.backButton = backButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.imageView = imageView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.stickerGroupLayout = stickerGroupLayout;
    this.stickerImageGroupLayout = stickerImageGroupLayout;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }
}
