/*
 * Base data binding for the add-text panel. It holds a tab row (TagFlexboxLayout), a background
 * colour panel, a text colour panel, a typeface panel and a bindable selectedTab index. Three
 * extra fields alias views already held under other names, so both name sets reach the same
 * objects. Subclasses supply setSelectedTab, and setPanelState only forwards to it.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rennelia.imagelibrary.view.addtext.AddTextBackgroundColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextColorLayout;
import com.rennelia.imagelibrary.view.addtext.AddTextTypefaceLayout;
import com.rennelia.imagelibrary.view.tagflexboxlayout.TagFlexboxLayout;

public abstract class AddTextBaseBinding extends ViewDataBinding {

  @Bindable
  public int selectedTab;

  @NonNull
  public final AddTextBackgroundColorLayout backgroundColorLayout;

  @NonNull
  public final TagFlexboxLayout tagLayout;

  @NonNull
  public final AddTextColorLayout colorLayout;

  @NonNull
  public final AddTextTypefaceLayout typefaceLayout;
  /** Names AddTextLayout and AddTextBinding use: the tab row and the background colour panel. */
  @NonNull
  public final TagFlexboxLayout titleList;
  @NonNull
  public final AddTextBackgroundColorLayout backgroundLayout;
  @NonNull
  public final AddTextBackgroundColorLayout styleLayout;

  /** AddTextLayout's name for setSelectedTab. */
  public void setPanelState(int state) {
    // Forwards the value unchanged, so any state is passed on as the tab index with no range check
    // here.
    setSelectedTab(state);
  }

  public abstract void setSelectedTab(int selectedTab);

  public AddTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout customView, AddTextBackgroundColorLayout backgroundColorLayout,
      AddTextColorLayout colorLayout, TagFlexboxLayout tagLayout,
      AddTextTypefaceLayout typefaceLayout) {
    super(_bindingComponent, _root, _localFieldCount);

    this.backgroundColorLayout = backgroundColorLayout;
    this.tagLayout = tagLayout;
    this.colorLayout = colorLayout;
    this.typefaceLayout = typefaceLayout;
    // These are aliases, not copies: titleList is the same object as tagLayout, and
    // backgroundLayout and styleLayout both refer to backgroundColorLayout, so changing one
    // changes the others.
    this.titleList = tagLayout;
    this.backgroundLayout = backgroundColorLayout;
    this.styleLayout = backgroundColorLayout;
  }
}
