/*
 * Acts as a checkable tag container: checking it marks its children and their direct children as
 * selected, and adds state_checked to its drawable state so selector drawables can restyle it.
 */
package com.rennelia.imagelibrary.view.tagflexboxlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
  public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
  public boolean checked = false;

  public TagView(Context context) {
    super(context);
  }

  @Override public boolean isChecked() {
    return checked;
  }

  @Override public void setChecked(boolean checked) {
    // Skips the work when the state does not change, so repeated calls do not refresh drawables.
    if (this.checked != checked) {
      this.checked = checked;
      setChildrenSelected(checked);
      refreshDrawableState();
    }
  }

  @Override public int[] onCreateDrawableState(int extraSpace) {
    // Asks for one extra slot so that merging CHECKED_STATE_SET has room in the returned array.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (isChecked()) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  /**
   * Goes only two levels deep: direct children and their direct children. Deeper descendants keep
   * their selected state.
   */
  public final void setChildrenSelected(boolean selected) {
    try {
      int size = getChildCount();
      for (int i = 0; i < size; i++) {
        View child = getChildAt(i);
        child.setSelected(selected);
        if (child instanceof ViewGroup) {
          ViewGroup  viewGroup = (ViewGroup) child;
          int childSize = viewGroup.getChildCount();
          for (int j = 0; j < childSize; j++) {
            viewGroup.getChildAt(j).setSelected(selected);
          }
        }
      }
    } catch (Exception e) {
    }
  }

  @Override public void toggle() {
    setChildrenSelected(!checked);
    setChecked(!checked);
  }

  public View getTagView() {
    // Returns null if the tag has no children.
    return getChildAt(0);
  }
}
