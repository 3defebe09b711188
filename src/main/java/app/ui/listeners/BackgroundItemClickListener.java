/*
 * On click, puts the primary list back to the stored selectedIndex, clears the layout's
 * backgrounds, and only then dispatches the layout's pendingState.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.CommonBackgroundLayout;

public final class BackgroundItemClickListener implements View.OnClickListener {
    public final CommonBackgroundLayout owner;

    public BackgroundItemClickListener(CommonBackgroundLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.binding.primaryList.setSelectedPosition(owner.selectedIndex);
        owner.clearBackgrounds();
        owner.dispatchState(owner.pendingState);
    }
}
