/*
 * Base binding for one tab: a title TextView and an indicator View. label is a second name for the
 * title view, so setting text through either changes the same widget.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBackgroundTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final View indicatorView;
  /** The tab's label, as BackgroundTextTagAdapter names it. */
  @NonNull
  public final TextView label;

  public TextBackgroundTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.label = titleView;
    this.indicatorView = indicatorView;
  }
}
