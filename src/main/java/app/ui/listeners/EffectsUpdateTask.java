/*
 * Shows the owner's preview bitmap, hides the effects panel and reveals the loading view. It then
 * dismisses selectionListener if it is showing. It touches views, so it must run on the UI thread.
 */
package app.ui.listeners;

import android.view.View;

import com.rennelia.imagelibrary.view.EffectsBackgroundLayout;

public final class EffectsUpdateTask implements Runnable {
    public final EffectsBackgroundLayout owner;

    public EffectsUpdateTask(EffectsBackgroundLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.viewHolder.previewImage.setImageBitmap(owner.previewBitmap);
        owner.viewHolder.effectsPanel.setVisibility(View.GONE);
        owner.viewHolder.loadingView.setVisibility(View.VISIBLE);
        if (owner.selectionListener != null
                && owner.selectionListener.isShowing()) {
            owner.selectionListener.dismiss();
        }
    }
}
