/*
 * Handles a pick in the ratio list. It stores that item's title as the selected background's
 * ratio, which BackgroundPreviewTask later splits on ':', and then asks the owner to lay out
 * again.
 */
package app.ui.listeners;

import com.rennelia.imagelibrary.view.AddBackgroundLayout;
import com.rennelia.imagelibrary.view.RectCommonRecyclerViewLayout;

public final class AddBackgroundItemSelectListener implements RectCommonRecyclerViewLayout.ItemSelectListener {
    public final AddBackgroundLayout owner;

    public AddBackgroundItemSelectListener(AddBackgroundLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(int index) {
        owner.selectedBackground.ratio = owner.ratioItems.get(index).title;
        owner.scheduleLayout();
    }
}
