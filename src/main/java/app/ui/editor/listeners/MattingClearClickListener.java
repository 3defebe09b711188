/*
 * Removes the added background and returns to matting. The background container is emptied and
 * hidden, and the matting container is shown again, reversing MattingViewSwapTask.
 */
package app.ui.editor.listeners;

import android.view.View;

import app.ui.listeners.MattingCallback;
import com.rennelia.imagelibrary.view.MattingBackgroundLayout;

public class MattingClearClickListener implements View.OnClickListener {
    public final MattingBackgroundLayout layout;

    public MattingClearClickListener(MattingBackgroundLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        MattingBackgroundLayout.OnBackgroundAddListener listener = this.layout.backgroundListener;
        if (listener != null) {
            // The listener must be a MattingCallback; otherwise this cast throws
            // ClassCastException.
            MattingCallback callback = (MattingCallback) listener;
            callback.owner.backgroundContainer.removeAllViews();
            callback.owner.backgroundContainer.setVisibility(View.GONE);
            callback.owner.mattingContainer.setVisibility(View.VISIBLE);
        }

    }
}
