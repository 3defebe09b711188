/*
 * Item listener for the top-level background list that decides what to do by matching the chosen
 * entry's name against localized labels. Blur, white and none update the layout's pending
 * AddBackgroundBean and dispatch it at once, and custom hands control to the background-select
 * listener. Any other name opens the secondary panel with a colour list or an image list for that
 * category, then notifies the secondary list listener.
 */
package app.ui.editor.listeners;

import android.view.View;

import com.rennelia.imagelibrary.R;
import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import app.ui.listeners.BackgroundCloseListener;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

import app.background.editor.model.AddBackgroundBean;
import app.background.editor.model.BackgroundCategory;
import app.background.editor.model.BackgroundKey;

import java.util.ArrayList;
import java.util.HashMap;

public final class BackgroundOptionClickListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final CommonBackgroundLayout layout;

    public BackgroundOptionClickListener(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(int i) {
        CommonBackgroundLayout layout = this.layout;
        String name = layout.backgrounds
                .get(i).name;
        // Names are compared with the current locale's strings, so an entry's name must equal the
        // resource text exactly to reach its branch.
        if (layout.context.getResources().getString(R.string.add_background_blur).equals(name)) {
            layout.selectedIndex = i;
            layout.pendingState.setSelectType("blur");
            layout.dispatchState(layout.pendingState);
        } else if (layout.context.getResources().getString(R.string.add_background_custom).equals(name)) {
            layout.pendingState.setSelectType("custom");
            CommonBackgroundLayout.BackgroundSelectListener listener = layout.backgroundSelectUpdateListener;
            if (listener != null) {
                listener.onStateChanged(new BackgroundCloseListener(layout));
            }
        } else if (layout.context.getResources().getString(R.string.add_background_white).equals(name)) {
            layout.selectedIndex = i;
            AddBackgroundBean state2 = layout.pendingState;
            state2.selectType = "onlycolor";
            // One opaque ARGB value, fully white, replaces any earlier colour array.
            state2.color = new int[]{0xFFFFFFFF};
            layout.dispatchState(state2);
        } else if (layout.context.getResources().getString(R.string.matting_background_none).equals(name)) {
            AddBackgroundBean state3 = layout.pendingState;
            state3.selectType = "none";
            layout.dispatchState(state3);
        } else {
            layout.binding.titleText.setText(name);
            layout.binding.rootLayout.setVisibility(View.VISIBLE);
            // Colours and shade share the colour list; they differ in the type passed to
            // selectInList and in the angle, which is 0 for flat colours and the pending angle for
            // shades.
            if (layout.context.getResources().getString(R.string.add_background_colors).equals(name) || layout.context.getResources().getString(R.string.add_background_shade).equals(name)) {
                layout.binding.colorList.setVisibility(View.VISIBLE);
                int[] colors = layout.pendingState.color;
                if (layout.context.getResources().getString(R.string.add_background_colors).equals(name)) {
                    layout.selectInList(layout.secondaryItems, "onlycolor", colors, 0);
                } else if (layout.context.getResources().getString(R.string.add_background_shade).equals(name)) {
                    layout.selectInList(layout.shadeColors, "shadecolor", colors, layout.pendingState.angle);
                }
            } else {
                layout.binding.secondaryList.setVisibility(View.VISIBLE);
                String selected = layout.pendingState.imagePath;
                layout.backgroundsByCategory = new HashMap<>();
                if (layout.backgroundsByCategory.containsKey(name)) {
                    layout.binding.secondaryList.setData(layout.backgroundsByCategory.get(name));
                    layout.binding.secondaryList.setSelectedPosition(layout.backgroundsByCategory.get(name).indexOf(new BackgroundKey(selected, "")));
                } else {
                    // A category found by name becomes a list of BackgroundKey entries, stored
                    // under that name; when findCategory returns null the list keeps its previous
                    // data.
                    BackgroundCategory category = layout.findCategory(name);
                    if (category != null) {
                        ArrayList<BackgroundKey> items = new ArrayList<>();
                        for (String item : category.items) {
                            items.add(new BackgroundKey(item, ""));
                        }
                        layout.backgroundsByCategory.put(name, items);
                        layout.binding.secondaryList.setData(items);
                        // indexOf returns -1 when no entry equals a key built from the current
                        // imagePath.
                        layout.binding.secondaryList.setSelectedPosition(layout.backgroundsByCategory.get(name).indexOf(new BackgroundKey(selected, "")));
                    }
                }
                // The tag records on the list view which category name it was filled for.
                layout.binding.secondaryList.setTag(name);
            }
            CommonBackgroundLayout.SecondaryListListener secondaryListener = layout.secondaryListListener;
            if (secondaryListener != null) {
                secondaryListener.onShow();
            }
        }
    }
}
