/*
 * Abstract binding base that receives fourteen view references from a subclass constructor, stores
 * each under its own field, and then stores the same objects again under a second set of names.
 * The extra names are plain copies of constructor arguments, so a name from either set reaches the
 * same view instance and none of them holds a view of its own. The base ViewDataBinding receives
 * only the binding component, root and local field count; nothing here observes data or writes
 * values into the views.
 */
package app.databinding.imagesave;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.CommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.FillImageView;
import com.rennelia.imagelibrary.view.StickerGroupLayout;
import com.rennelia.imagelibrary.view.StickerImageGroupLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextLayout;
import com.rennelia.imagelibrary.view.puzzle.PuzzleFreeLayout;

public abstract class AddBackgroundItemSelectListener extends ViewDataBinding {
  @NonNull
  public final AddTextLayout addTextLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CommonRecyclerViewLayout topRecycler;

  @NonNull
  public final CommonRecyclerViewLayout bottomRecycler;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FillImageView fillImageView;

  @NonNull
  public final PuzzleFreeLayout puzzleFreeLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final StickerImageGroupLayout stickerImageGroupLayout;

  @NonNull
  public final StickerGroupLayout stickerGroupLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  // The free collage names these views by their role: the sticker tool frame, the two tool bars,
  // the panel, the content area, the photo and text sticker layers, the save and back buttons and
  // the photo frame.
  public final FrameLayout stickerContainer;
  public final FrameLayout stickerRoot;
  public final CommonRecyclerViewLayout backgroundPicker;
  public final CommonRecyclerViewLayout stickerGroup;
  public final CommonRecyclerViewLayout emptyHint;
  public final PuzzleFreeLayout puzzleLayout;
  public final ConstraintLayout contentView;
  public final StickerImageGroupLayout stickerCanvas;
  public final StickerGroupLayout stickerEditor;
  public final TextView saveButton;
  public final ImageView backButton;
  public final FrameLayout container;
  public final StickerImageGroupLayout freeStickerGroup;
  public final StickerImageGroupLayout puzzleView;
  public final StickerImageGroupLayout stickerLayout;
  public final FillImageView previewView;
  public final FillImageView captureView;
  public final FillImageView backgroundView;
  public final PuzzleFreeLayout backgroundPanel;
  public final PuzzleFreeLayout panel;
  public final CommonRecyclerViewLayout toolPanel;
  /** The photo tools bar, hidden when no photo is selected. */
  public final CommonRecyclerViewLayout stickerToolbar;

  /**
   * Arguments are matched by position: two FrameLayouts and two CommonRecyclerViewLayouts share a
   * type, so a subclass that swaps topFrame with bottomFrame, or topRecycler with bottomRecycler,
   * still compiles but stores each view under the other's names, aliases included.
   */
  public AddBackgroundItemSelectListener(Object _bindingComponent, View _root,
      int _localFieldCount, AddTextLayout addTextLayout, ConstraintLayout rootLayout,
      CommonRecyclerViewLayout topRecycler, CommonRecyclerViewLayout bottomRecycler,
      FrameLayout topFrame, FrameLayout bottomFrame, ImageView imageView,
      FillImageView fillImageView, PuzzleFreeLayout puzzleFreeLayout, RelativeLayout contentLayout,
      StickerImageGroupLayout stickerImageGroupLayout, StickerGroupLayout stickerGroupLayout,
      View dividerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // addTextLayout, contentLayout and dividerView get no alias and are reachable only under their
    // own names.
    this.addTextLayout = addTextLayout;
    this.rootLayout = rootLayout;
    this.topRecycler = topRecycler;
    this.bottomRecycler = bottomRecycler;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.imageView = imageView;
    this.fillImageView = fillImageView;
    this.puzzleFreeLayout = puzzleFreeLayout;
    this.contentLayout = contentLayout;
    this.stickerImageGroupLayout = stickerImageGroupLayout;
    this.stickerGroupLayout = stickerGroupLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    // bottomFrame feeds stickerContainer and stickerRoot, topRecycler feeds stickerGroup,
    // emptyHint and toolPanel, and bottomRecycler feeds backgroundPicker and stickerToolbar.
    this.stickerContainer = bottomFrame;
    this.stickerRoot = bottomFrame;
    this.backgroundPicker = bottomRecycler;
    this.stickerGroup = topRecycler;
    this.emptyHint = topRecycler;
    this.puzzleLayout = puzzleFreeLayout;
    this.contentView = rootLayout;
    // stickerImageGroupLayout is reachable under five names here and below (its own,
    // stickerCanvas, freeStickerGroup, puzzleView and stickerLayout), so a change made through any
    // of them shows through all.
    this.stickerCanvas = stickerImageGroupLayout;
    this.stickerEditor = stickerGroupLayout;
    this.saveButton = titleText;
    this.backButton = imageView;
    this.container = topFrame;
    this.freeStickerGroup = stickerImageGroupLayout;
    this.puzzleView = stickerImageGroupLayout;
    this.stickerLayout = stickerImageGroupLayout;
    // fillImageView backs previewView, captureView and backgroundView, and puzzleFreeLayout backs
    // puzzleLayout, backgroundPanel and panel.
    this.previewView = fillImageView;
    this.captureView = fillImageView;
    this.backgroundView = fillImageView;
    this.backgroundPanel = puzzleFreeLayout;
    this.panel = puzzleFreeLayout;
    this.toolPanel = topRecycler;
    this.stickerToolbar = bottomRecycler;
  }
}
