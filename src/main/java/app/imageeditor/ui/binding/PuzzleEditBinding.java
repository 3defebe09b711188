/*
 * Abstract binding for a puzzle layout panel that keeps its views and two bindable values, an
 * owner holder and a tab position. The constructor sets a first group of fields, then points a
 * second group of role names at the same view objects, so one view can be reached under two or
 * three names. setOwner and selectTab only forward to abstract setters that a subclass implements.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RatioCommonRecyclerViewLayout;
import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.puzzle.PuzzleModelLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class PuzzleEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton yesButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RatioCommonRecyclerViewLayout ratioList;

  @NonNull
  public final CommonBackgroundLayout backgroundLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;

  @NonNull
  public final BubbleSeekBar strokeSeekBar;

  @NonNull
  public final TagFlexboxLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  // The panel and its binding name these views by their role: the layout list, the tab strip, the
  // ratio list and ratio button, the radius and padding bars, the cancel and confirm buttons and
  // the layout panel.
  public final RecyclerView puzzleLayoutList;
  public final TagFlexboxLayout tabLayout;
  public final RatioCommonRecyclerViewLayout ratioSelector;
  public final RatioCommonRecyclerViewLayout ratioLayout;
  public final RelativeLayout ratioButton;
  public final BubbleSeekBar radiusSeekBar;
  public final BubbleSeekBar paddingSeekBar;
  public final ImageButton cancelButton;
  public final ImageButton confirmButton;
  public final LinearLayout layoutPanel;
  public final ConstraintLayout subPanel;
  public final TextView radianValue;
  public final TextView paddingValue;

  @Bindable
  public PuzzleModelLayout.OwnerHolder mOwnerHolder;

  @Bindable
  public int mPosition;

  /**
   * Text fields shift by one parameter: titleText takes the TextView passed as valueText, and
   * valueText takes the one passed as alphaText.
   */
  public PuzzleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageButton closeButton, ImageButton yesButton, ImageView closeImage,
      ImageView yesImage, LinearLayout bottomLayout, RatioCommonRecyclerViewLayout ratioList,
      CommonBackgroundLayout backgroundLayout, RelativeLayout contentLayout, RecyclerView recyclerView,
      BubbleSeekBar alphaSeekBar, BubbleSeekBar strokeSeekBar, TagFlexboxLayout tagLayout, TextView titleText,
      TextView valueText, TextView alphaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.yesButton = yesButton;
    this.bottomLayout = bottomLayout;
    this.ratioList = ratioList;
    this.backgroundLayout = backgroundLayout;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.alphaSeekBar = alphaSeekBar;
    this.strokeSeekBar = strokeSeekBar;
    this.tagLayout = tagLayout;
    this.titleText = valueText;
    this.valueText = alphaText;
    this.puzzleLayoutList = recyclerView;
    this.tabLayout = tagLayout;
    this.ratioSelector = ratioList;
    // ratioList, ratioSelector and ratioLayout are one view, so an adapter or listener set through
    // any of them applies under all three names.
    this.ratioLayout = ratioList;
    // ratioButton is the RelativeLayout passed as contentLayout, the same object as the
    // contentLayout field.
    this.ratioButton = contentLayout;
    // radiusSeekBar is the alphaSeekBar object and paddingSeekBar is the strokeSeekBar object, so
    // both names in each pair reach one BubbleSeekBar.
    this.radiusSeekBar = alphaSeekBar;
    this.paddingSeekBar = strokeSeekBar;
    this.cancelButton = closeButton;
    this.confirmButton = yesButton;
    this.layoutPanel = bottomLayout;
    this.subPanel = rootLayout;
    // Reads the field, not the parameter, so radianValue is the TextView passed as valueText.
    this.radianValue = this.titleText;
    // Likewise paddingValue is the TextView passed as alphaText, because this.valueText was set
    // from alphaText above.
    this.paddingValue = this.valueText;
  }

  /** The panel's owner, under the name the panel sets it by. */
  public void setOwner(@Nullable PuzzleModelLayout.OwnerHolder ownerHolder) {
    setOwnerHolder(ownerHolder);
  }

  /** Shows the panel of the given tab. */
  public void selectTab(int position) {
    setPosition(position);
  }

  /**
   * Implemented by a subclass; setOwner does nothing beyond this call, and selectTab likewise only
   * calls setPosition.
   */
  public abstract void setOwnerHolder(@Nullable PuzzleModelLayout.OwnerHolder ownerHolder);

  public abstract void setPosition(int position);
}
