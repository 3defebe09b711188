/*
 * Base binding for a panel with a RecyclerView tab strip, a ViewPager2 and two image buttons. A
 * second set of final fields aliases the same four views, so either name reaches the same widget.
 */
package app.imageeditor.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ListPagerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  /** The names the sticker panel (StickerFragment) reads: confirm, close, tab strip, pager. */
  public final ImageView actionButton;
  public final ImageView closeButton;
  public final RecyclerView tabList;
  public final ViewPager2 viewPager;


  public ListPagerBinding(Object component, View root, int layoutId,
      ConstraintLayout rootLayout, ImageView previousButton,
      ImageView nextButton, RecyclerView recyclerList, ViewPager2 pager) {
    super(component, root, layoutId);
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.recyclerView = recyclerList;
    this.pager = pager;
    // The next button doubles as the action button and the previous button as close. The third
    // constructor argument goes to ViewDataBinding as its local field count.
    this.actionButton = nextButton;
    this.closeButton = previousButton;
    this.tabList = recyclerList;
    this.viewPager = pager;
  }
}
