/*
 * Base binding for an opacity panel: a list, a BubbleSeekBar, a tag toggle row and a value text.
 * The last four fields repeat the list, seek bar and tag row under other names.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.imagelibrary.view.bubble.BubbleSeekBar;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class AlphaBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final RecyclerView alphaList;

  @NonNull
  public final TagFlexboxLayout tagLayout;

  @NonNull
  public final BubbleSeekBar alphaSeekBar;
  /** Names AddTextBackgroundColorLayout and its listeners use for the same views. */
  @NonNull
  public final RecyclerView colorList;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final BubbleSeekBar opacitySeekBar;
  @NonNull
  public final TagFlexboxLayout toggle;

  public AlphaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView alphaList, BubbleSeekBar alphaSeekBar, TagFlexboxLayout tagLayout,
      TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.alphaSeekBar = alphaSeekBar;
    this.alphaList = alphaList;
    this.tagLayout = tagLayout;
    this.valueText = valueText;
    // colorList and recyclerView both alias alphaList, opacitySeekBar aliases alphaSeekBar, and
    // toggle aliases tagLayout. Each group is one view, so a change through any name shows under
    // the others.
    this.colorList = alphaList;
    this.recyclerView = alphaList;
    this.opacitySeekBar = alphaSeekBar;
    this.toggle = tagLayout;
  }
}
