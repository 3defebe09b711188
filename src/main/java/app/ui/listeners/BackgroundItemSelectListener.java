/*
 * Maps a selected list index to a background choice, using the color list's tag to decide which
 * backing list the index refers to.
 */
package app.ui.listeners;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class BackgroundItemSelectListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final CommonBackgroundLayout layout;

    public BackgroundItemSelectListener(CommonBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onItemSelected(int index) {
        CommonBackgroundLayout target = layout;
        // The tag names the current mode, and any tag other than the two below ignores the
        // selection.
        String tag = (String) target.binding.colorList.getTag();
        if ("onlycolor".equals(tag)) {
            target.dispatchSelection(target.secondaryItems.get(index), "onlycolor");
        } else if ("shadecolor".equals(tag)) {
            target.dispatchSelection(target.shadeColors.get(index), "shadecolor");
        }
    }
}
