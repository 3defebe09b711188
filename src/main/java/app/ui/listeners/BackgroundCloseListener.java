/*
 * On close, moves the primary list back to the layout's stored selectedIndex; confirming does
 * nothing here.
 */
package app.ui.listeners;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public class BackgroundCloseListener implements CommonBackgroundLayout.CloseListener {
    public final CommonBackgroundLayout owner;

    public BackgroundCloseListener(CommonBackgroundLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onClose() {
        owner.binding.primaryList.setSelectedPosition(owner.selectedIndex);
    }
}
